// Stand-in for AdMob's NativeAdView: a plain FrameLayout that holds a native ad's views.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Does nothing here; AdMob's view registers the ad with itself.
     */
    fun setNativeAd(nativeAd: NativeAd) {}
}
