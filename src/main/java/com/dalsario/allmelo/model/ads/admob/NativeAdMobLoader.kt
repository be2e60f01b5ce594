/*
 * Requests a batch of AdMob native ads and hands them to a callback once every requested slot has
 * either produced an ad or reported a failure. load clamps the count to 1..5, counts successes and
 * failures in one shared counter, and passes only the successful ads to onComplete.
 */
package com.dalsario.allmelo.model.ads.admob

import android.content.Context
import androidx.annotation.IntRange
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.dalsario.allmelo.R
import java.util.LinkedList
import kotlin.jvm.internal.Ref

class NativeAdMobLoader(private val context: Context, @IntRange(from = 1, to = 5) private val adsCount: Int) {

    fun load(onComplete: (LinkedList<Any>) -> Unit) {
        val loadedAdsCount = Ref.IntRef()
        // The count is clamped even if the annotation is not enforced: adsCount 0 gives 1 and 8
        // gives 5.
        val adsToLoad = Math.max(1, Math.min(5, adsCount))
        val nativeAds = LinkedList<Any>()
        val builder = AdLoader.Builder(context, context.resources.getString(R.string.key_admob_native))

        val adLoader = builder
            .forNativeAd { nativeAd ->
                nativeAds.add(nativeAd)
                loadedAdsCount.element++
                if (loadedAdsCount.element >= adsToLoad) {
                    onComplete(nativeAds)
                }
            }
            .withAdListener(object : AdListener() {
                // A failure advances the same counter, so with 3 requested, two ads plus one
                // failure still reach 3 and deliver a two-item list.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    loadedAdsCount.element++
                    if (loadedAdsCount.element >= adsToLoad) {
                        onComplete(nativeAds)
                    }
                }
            })
            .withNativeAdOptions(NativeAdOptions.Builder()
                .setReturnUrlsForImageAssets(true)
                .setMediaAspectRatio(4)
                .build())
            .build()

        adLoader.loadAds(AdRequest.Builder().build(), adsToLoad)
    }

    companion object {
        const val ADS_STEP = 4
    }
}
