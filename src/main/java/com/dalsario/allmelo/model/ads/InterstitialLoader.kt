/*
 * Routes interstitial prepare and show to either the Yandex or the AdMob loader, checking the
 * country again on every call. The loaders are lazy, so only the network actually used is usually
 * built.
 */
package com.dalsario.allmelo.model.ads

import android.app.Activity
import android.content.Context
import com.dalsario.allmelo.model.ads.admob.InterstitialAdMobLoader
import com.dalsario.allmelo.model.ads.yandex.YInterstitialAdLoader
import kotlin.LazyThreadSafetyMode

class InterstitialLoader {
    /**
     * NONE does no locking, so this loader must be used from a single thread.
     */
    private val admobLoader by lazy(LazyThreadSafetyMode.NONE) { InterstitialAdMobLoader() }
    private val yandexLoader by lazy(LazyThreadSafetyMode.NONE) { YInterstitialAdLoader() }

    fun prepare(context: Context) =
        context.let {
            if (with(InitializerAds) { it.isRussianCountry() }){
                yandexLoader.prepare(it)
            } else {
                admobLoader.prepare(context)
            }
        }

    fun show(activity: Activity, onDismissed: () -> Unit) {
        // takeIf yields null for a non-Russian country, so the run block falls through to AdMob.
        activity.takeIf { with(InitializerAds) { it.isRussianCountry() } }?.let {
            yandexLoader.show(it, onDismissed)
        } ?: run {
            admobLoader.show(activity, onDismissed)
        }
    }

    /**
     * Only the Yandex loader is destroyed. Calling this also forces the lazy Yandex loader to be
     * created if it was not used yet.
     */
    fun destroy() =
        yandexLoader.destroy()
}
