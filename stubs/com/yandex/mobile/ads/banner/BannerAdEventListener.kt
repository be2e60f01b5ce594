// Stand-in for Yandex's BannerAdEventListener.
package com.yandex.mobile.ads.banner

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

interface BannerAdEventListener {
    fun onAdLoaded()
    fun onAdFailedToLoad(error: AdRequestError)
    fun onAdClicked()
    fun onLeftApplication()
    fun onReturnedToApplication()
    fun onImpression(impressionData: ImpressionData?)
}
