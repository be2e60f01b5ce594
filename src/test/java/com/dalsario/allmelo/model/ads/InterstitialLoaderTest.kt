/*
 * Checks that when no interstitial is available, show still runs its continue callback exactly
 * once. The helper sets the telephony network country and prepares a fresh loader. It optionally
 * lets the load answer, then calls show, drains the looper and returns how many times the callback
 * ran.
 */
package com.dalsario.allmelo.model.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.telephony.TelephonyManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InterstitialLoaderTest {

    /**
     * With loadAnsweredFirst false, show is called before the main looper runs anything posted by
     * prepare, so the load result arrives after show.
     */
    private fun showAfterFailedLoad(countryIso: String, loadAnsweredFirst: Boolean = true): Int {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The country code is set on the shadow TelephonyManager before prepare, so the loader
        // sees it from its first call.
        shadowOf(activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).setNetworkCountryIso(countryIso)
        val loader = InterstitialLoader()
        var continued = 0

        loader.prepare(activity)
        if (loadAnsweredFirst) shadowOf(Looper.getMainLooper()).idle()
        loader.show(activity) { continued++ }
        // Drains whatever show posted, and in the late-load case the load result too, so a second
        // continue would be counted.
        shadowOf(Looper.getMainLooper()).idle()
        return continued
    }

    @Test
    fun withNoAdLoadedNavigationContinuesOnceOnEitherNetwork() {
        // An empty country code and RU; each is expected to continue exactly once.
        assertEquals(1, showAfterFailedLoad(""))
        assertEquals(1, showAfterFailedLoad("RU"))
        // Shown before the load fails, as on a quick tap: the failure does not continue again.
        assertEquals(1, showAfterFailedLoad("RU", loadAnsweredFirst = false))
    }
}
