// Stand-in for Yandex's RewardedAdLoadListener.
package com.yandex.mobile.ads.rewarded

import com.yandex.mobile.ads.common.AdRequestError

interface RewardedAdLoadListener {
    fun onAdLoaded(rewardedAd: RewardedAd)
    fun onAdFailedToLoad(error: AdRequestError)
}
