/*
 * Runs the consent request and then the ads initializer on one activity. After one second of
 * looper time it expects a single true consent answer, the shared initialized flag to be set, and
 * the next step to have run once.
 */
package com.dalsario.allmelo.model.ads

import android.app.Application
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentAndInitTest {

    @Test
    fun consentUpdateAllowsAdsThenInitializationRunsNext() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Collects every consent answer, so a second callback would show up as an extra element.
        val answers = mutableListOf<Boolean>()
        var nextRuns = 0

        AdMobUserMessagingPlatform.getInstance(activity).requestInfoUpdate(activity) { answers += it }
        // initialize takes the step to run once the SDK is ready, and nextRuns counts how often
        // that step runs.
        InitializerAds(activity).initialize { nextRuns++ }
        // InitializerAds polls once a second until the SDK reports ready.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals(listOf(true), answers)
        // A flag on InitializerAds itself, not on this instance.
        assertTrue(InitializerAds.initialized)
        assertEquals(1, nextRuns)
    }
}
