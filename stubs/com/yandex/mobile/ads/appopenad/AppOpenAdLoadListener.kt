// Stand-in for Yandex's AppOpenAdLoadListener.
package com.yandex.mobile.ads.appopenad

import com.yandex.mobile.ads.common.AdRequestError

interface AppOpenAdLoadListener {
    fun onAdLoaded(appOpenAd: AppOpenAd)
    fun onAdFailedToLoad(error: AdRequestError)
}
