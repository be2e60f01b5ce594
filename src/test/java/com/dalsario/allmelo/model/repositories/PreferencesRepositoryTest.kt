/*
 * Checks PreferencesRepository's stored values and its offer timer. The purchase flag defaults to
 * false, and a saved value is read back by a new instance on the same context. saveUtilsData
 * answers true when it stores the data. That happens for the first save and for a higher version;
 * an equal version with different content is refused. The timer calls back once its end time
 * passes.
 */
package com.dalsario.allmelo.model.repositories

import android.app.Application
import org.robolectric.RuntimeEnvironment
import android.os.SystemClock
import com.dalsario.allmelo.model.entities.UtilsData
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun purchaseFlagRoundTrip() {
        val preferences = PreferencesRepository(context)
        assertFalse(preferences.purchase.blockingGet())
        preferences.savePurchase(true).blockingAwait()
        assertTrue(PreferencesRepository(context).purchase.blockingGet())
    }

    @Test
    fun utilsDataIsReplacedOnlyByAHigherVersion() {
        val preferences = PreferencesRepository(context)
        assertTrue(preferences.saveUtilsData(UtilsData(1f, null, null)).blockingGet())
        assertFalse(preferences.saveUtilsData(UtilsData(1f, null, emptyList())).blockingGet())
        assertTrue(preferences.saveUtilsData(UtilsData(2f, null, null)).blockingGet())
        assertEquals(2f, preferences.utilsData.blockingGet().version)
    }

    @Test
    fun offerTimerFinishesAtItsEndTime() {
        val now = SystemClock.elapsedRealtime()
        var finished = false
        // The timer started 30 s ago and ends 30 s from now. Advancing the main looper by 31 s
        // passes the end, so the finish callback has run.
        PreferencesRepository(context).startOfferIconTimer(now - 30_000, now + 30_000) { finished = true }
        ShadowLooper.idleMainLooper(31, TimeUnit.SECONDS)
        assertTrue(finished)
    }
}
