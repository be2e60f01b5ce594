/*
 * Shows a banner on each ad network, each into its own container. Once the main looper has run, it
 * expects both containers to be hidden and the AdMob container to have no children.
 */
package com.dalsario.allmelo.model.ads

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BannerLoaderTest {

    @Test
    fun failedBannerLoadCollapsesTheContainerOnBothNetworks() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val admobContainer = FrameLayout(activity)
        val yandexContainer = FrameLayout(activity)

        // Each network gets its own loader instance and its own container.
        BannerLoader().prepareAndShowAdmob(activity, admobContainer)
        BannerLoader().prepareAndShowYan(activity, yandexContainer)
        // Drains the main looper so that callbacks posted by the two loads run before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, admobContainer.visibility)
        assertEquals(View.GONE, yandexContainer.visibility)
        assertEquals(0, admobContainer.childCount)
    }
}
