// Stand-in for Yandex's AppOpenAdLoader: no ad network here; every load ends in onAdFailedToLoad.
package com.yandex.mobile.ads.appopenad

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.failLoad

class AppOpenAdLoader(context: Context) {
    private val results = Handler(Looper.getMainLooper())
    private var listener: AppOpenAdLoadListener? = null

    fun setAdLoadListener(listener: AppOpenAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) = failLoad(results) { listener?.onAdFailedToLoad(it) }
}
