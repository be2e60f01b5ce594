// Stand-in for Yandex's NativeBulkAdLoadListener.
package com.yandex.mobile.ads.nativeads

import com.yandex.mobile.ads.common.AdRequestError

interface NativeBulkAdLoadListener {
    fun onAdsLoaded(nativeAds: List<NativeAd>)
    fun onAdsFailedToLoad(error: AdRequestError)
}
