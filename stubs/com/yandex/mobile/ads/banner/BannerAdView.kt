// Stand-in for Yandex's BannerAdView: no ad network here; an empty view whose every load fails.
package com.yandex.mobile.ads.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.failLoad

class BannerAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val results = Handler(Looper.getMainLooper())
    private var listener: BannerAdEventListener? = null

    /**
     * Unit id and size are ignored here; Yandex's banner view uses both when loading.
     */
    fun setAdUnitId(adUnitId: String) {}

    fun setAdSize(adSize: BannerAdSize) {}

    fun setBannerAdEventListener(listener: BannerAdEventListener?) {
        this.listener = listener
    }

    fun loadAd(adRequest: AdRequest) = failLoad(results) { listener?.onAdFailedToLoad(it) }

    /** Drops a pending load result. */
    fun destroy() = results.removeCallbacksAndMessages(null)
}
