/*
 * Requests a batch of Yandex native ads and passes them to onComplete in a LinkedList. On failure
 * the same list is passed empty, so the caller is called back on both success and failure.
 */
package com.dalsario.allmelo.model.ads.yandex

import android.content.Context
import androidx.annotation.IntRange
import com.dalsario.allmelo.R
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeBulkAdLoader
import java.util.LinkedList

class YNativeAdLoader(private val context: Context, @IntRange(from = 1, to = 5) private val adsCount: Int) {
    fun load(onComplete: (LinkedList<Any>) -> Unit) {
        // @IntRange is only checked by lint, so the count is clamped into 1..5 at run time: 0
        // becomes 1 and 8 becomes 5.
        val adsCount = Math.max(1, Math.min(5, this.adsCount))
        val list = LinkedList<Any>()
        val adLoader = NativeBulkAdLoader(this.context)
        adLoader.setNativeBulkAdLoadListener(object : NativeBulkAdLoadListener {
            override fun onAdsLoaded(nativeAds: List<NativeAd>) {
                list.addAll(nativeAds)
                onComplete(list)
            }

            override fun onAdsFailedToLoad(error: AdRequestError) {
                onComplete(list)
            }

        })
        adLoader
            .loadAds(
                NativeAdRequestConfiguration.Builder(context.getString(R.string.key_yandex_native))
                    .setShouldLoadImagesAutomatically(true).build(), adsCount
            )
    }
}
