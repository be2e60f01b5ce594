/*
 * Checks that both rewarded loaders grant the reward when nothing has loaded. Each loader is
 * prepared on a set-up activity, and the main looper is drained so any load attempt settles. Then
 * show is called on each. Results are collected in call order with no idling after show, so the
 * expected list also shows each callback ran exactly once, before show returned.
 */
package com.dalsario.allmelo.model.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.dalsario.allmelo.model.ads.admob.InterstitialRewardAdMobLoader
import com.dalsario.allmelo.model.ads.yandex.YRewardedLoader
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RewardedAdsTest {

    /** The loaders' own fallback: with no ad loaded the caller is granted the reward. */
    @Test
    fun withNoAdLoadedTheRewardIsGranted() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val admob = InterstitialRewardAdMobLoader()
        val yandex = YRewardedLoader()
        val results = mutableListOf<Boolean>()

        admob.prepare(activity)
        yandex.prepare(activity)
        shadowOf(Looper.getMainLooper()).idle()
        admob.show(activity) { results += it }
        yandex.show(activity) { results += it }

        assertEquals(listOf(true, true), results)
    }
}
