// Stand-in for Yandex's InterstitialAdLoader: no ad network here; every load ends in onAdFailedToLoad.
package com.yandex.mobile.ads.interstitial

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.failLoad

class InterstitialAdLoader(context: Context) {
    private val results = Handler(Looper.getMainLooper())
    private var listener: InterstitialAdLoadListener? = null

    fun setAdLoadListener(listener: InterstitialAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) = failLoad(results) { listener?.onAdFailedToLoad(it) }

    /** Drops a pending load result. */
    fun cancelLoading() = results.removeCallbacksAndMessages(null)
}
