// Stand-in for Yandex's NativeBannerView: an empty view; no native ad ever loads to fill it.
package com.yandex.mobile.ads.nativeads.template

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mobile.ads.nativeads.NativeAd

class NativeBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Ignores the ad here; Yandex's view fills itself from it.
     */
    fun setAd(nativeAd: NativeAd) {}
}
