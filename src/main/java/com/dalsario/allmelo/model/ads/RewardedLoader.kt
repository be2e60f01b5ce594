/*
 * Routes rewarded-ad prepare and show to Yandex or AdMob by network country. Both loaders are
 * built eagerly, and the show callback reports whether the reward was consumed.
 */
package com.dalsario.allmelo.model.ads

import android.app.Activity
import com.dalsario.allmelo.model.ads.admob.RewardedAdMobLoader
import com.dalsario.allmelo.model.ads.yandex.YRewardedLoader

class RewardedLoader {
    private val admobLoader = RewardedAdMobLoader()
    private val yandexLoader = YRewardedLoader()

    /**
     * Prepare and show each check the country on their own, so if the network country changes
     * between the two calls, show can reach a loader that was never prepared.
     */
    fun prepare(activity: Activity) {
        activity.takeIf { with(InitializerAds) { it.isRussianCountry() } }?.let {
            yandexLoader.prepare(it)
        } ?: run{
            admobLoader.prepare(activity)
        }
    }

    fun show(activity: Activity, onDismissed: (isConsumed: Boolean) -> Unit) {
        activity.takeIf { with(InitializerAds) { it.isRussianCountry() } }?.let {
            yandexLoader.show(it, onDismissed)
        } ?: run {
            admobLoader.show(activity, onDismissed)
        }
    }

    /**
     * Skips the country check and always uses the Yandex loader, whatever prepare chose.
     */
    fun showYandex(activity: Activity, onConsumed: (isConsumed: Boolean) -> Unit) =
        yandexLoader.show(activity, onConsumed)
}
