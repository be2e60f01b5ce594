// Stand-in for Yandex's NativeBulkAdLoader: no ad network here; every load ends in onAdsFailedToLoad.
package com.yandex.mobile.ads.nativeads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.yandex.mobile.ads.common.failLoad

class NativeBulkAdLoader(context: Context) {
    private var listener: NativeBulkAdLoadListener? = null

    fun setNativeBulkAdLoadListener(listener: NativeBulkAdLoadListener?) {
        this.listener = listener
    }

    /**
     * The count and configuration are ignored here, unlike Yandex's loader.
     */
    fun loadAds(configuration: NativeAdRequestConfiguration, adsCount: Int) =
        failLoad(Handler(Looper.getMainLooper())) { listener?.onAdsFailedToLoad(it) }
}
