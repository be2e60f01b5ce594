// Stand-in for Yandex's RewardedAdLoader: no ad network here; every load ends in onAdFailedToLoad.
package com.yandex.mobile.ads.rewarded

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.failLoad

class RewardedAdLoader(context: Context) {
    private val results = Handler(Looper.getMainLooper())
    private var listener: RewardedAdLoadListener? = null

    fun setAdLoadListener(listener: RewardedAdLoadListener?) {
        this.listener = listener
    }

    fun loadAd(adRequestConfiguration: AdRequestConfiguration) = failLoad(results) { listener?.onAdFailedToLoad(it) }
}
