/*
 * Drives BillingActivity inside the app's own Application with no store present. The price text
 * keeps its bundled value, and the terms link replaces the text. Subscribing starts nothing and
 * saves no purchase, while close opens MainActivity and finishes. Each click is followed by a
 * main-looper drain so posted work runs before the checks.
 */
package com.dalsario.allmelo.ui.activities.billing

import android.os.Looper
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.activities.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingActivityTest {

    // Each test's App starts Koin anew.
    @After
    fun stop() = stopKoin()

    @Test
    fun subscribingStaysUnpaidAndCloseGoesOnToMain() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(
            BillingActivity::class.java, BillingActivity.getStartIntent(app, true)
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // No store prices here, so the subscription text keeps its own.
        assertTrue(activity.binding.textView.text.contains("$14.99"))
        activity.binding.tvTermsOfUse.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.textView.text.startsWith("Terms of use"))

        activity.binding.btnBilling.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A null next activity shows that subscribing opened no other screen.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        assertFalse(PreferencesRepository(app).purchase.blockingGet())

        activity.binding.btnClose.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Because of the earlier null check, MainActivity is the first activity this screen
        // starts.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
