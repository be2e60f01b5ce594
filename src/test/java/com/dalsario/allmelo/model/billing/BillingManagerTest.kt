/*
 * Checks BillingManager when no store is reachable. A subscribe request on a set-up activity is
 * followed by a main-looper drain. After that, both the instance's isPurchased and the shared
 * purchased flag must be false, and the grant callback must never have run. destroy runs last,
 * after every check.
 */
package com.dalsario.allmelo.model.billing

import android.app.Activity
import android.app.Application
import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingManagerTest {

    @Test
    fun withNoStoreTheUserIsUnpaidAndSubscribeGrantsNothing() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val granted = mutableListOf<Boolean>()

        val manager = BillingManager(activity)
        manager.subscribe(BillingConstants.PRODUCT_ID) { granted += it }
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(manager.isPurchased())
        assertFalse(BillingManager.purchased)
        assert(granted.isEmpty())
        manager.destroy()
    }
}
