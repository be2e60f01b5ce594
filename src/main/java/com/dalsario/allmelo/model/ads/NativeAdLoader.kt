/*
 * Loads native ads from either Yandex or AdMob, chosen by network country on each load, and hands
 * the resulting list to onComplete. Both loaders are built up front with the same count.
 */
package com.dalsario.allmelo.model.ads

import android.content.Context
import androidx.annotation.IntRange
import com.dalsario.allmelo.model.ads.admob.NativeAdMobLoader
import com.dalsario.allmelo.model.ads.yandex.YNativeAdLoader
import java.util.LinkedList

class NativeAdLoader(
    private val context: Context,
    @IntRange(from = 1, to = 5) adsCount: Int,
) {
    companion object {
        const val ADS_STEP = 4
    }

    private val admobLoader = NativeAdMobLoader(context, adsCount)
    private val yandexLoader = YNativeAdLoader(context, adsCount)

    /**
     * The list is typed LinkedList<Any>, so consumers must check element types themselves.
     */
    fun load(onComplete: (data: LinkedList<Any>) -> Unit) {
        context.takeIf { with(InitializerAds) { it.isRussianCountry() } }?.let {
            yandexLoader.load { bannerList ->
                onComplete(bannerList)

            }
        } ?: run {
            admobLoader.load { bannerList ->
                onComplete(bannerList)
            }
        }
    }
}
