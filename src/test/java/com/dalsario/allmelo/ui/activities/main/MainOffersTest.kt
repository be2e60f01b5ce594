package com.dalsario.allmelo.ui.activities.main

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainOffersTest {

    // The preference work runs at once instead of on the io threads.
    @Before
    fun ioAtOnce() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    // Each test's App starts Koin anew.
    @After
    fun reset() {
        RxJavaPlugins.reset()
        stopKoin()
    }

    @Test
    fun offerIconOpensTheOfferWithTheTimeLeftAndTheIconGoesAtItsEnd() {
        val app = RuntimeEnvironment.getApplication()
        val stored = PreferencesRepository(app).getSharedPreferences()
        // The timer keys hold elapsedRealtime values; Robolectric advances that clock with
        // idleFor, so the idling below moves the offer towards its end.
        val now = SystemClock.elapsedRealtime()
        // A running offer timer: started a minute ago, ten seconds left.
        stored.edit().putBoolean("offer_timer_is_started", true)
            .putLong("time_start_offer_timer", now - 60_000).putLong("time_end_offer_timer", now + 10_000).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val offerButton = activity.findViewById<View>(R.id.offer_button)
        assertEquals(View.VISIBLE, offerButton.visibility)

        offerButton.performClick()
        // One second passes, so the 10 seconds left show as 00:00:09 or less, which is why only
        // the prefix "00:00:0" is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.findViewById<TextView>(R.id.tv_offers_time).text.startsWith("00:00:0"))

        // Closed while the offer runs: the timer and the icon stay.
        dialog.findViewById<View>(R.id.btn_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertTrue(stored.getBoolean("offer_timer_is_started", false))
        assertEquals(View.VISIBLE, offerButton.visibility)

        // At the offer's end the icon goes and the offer is due again; the closed dialog's own
        // timer does not close it a second time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(View.GONE, offerButton.visibility)
        // offers_show_count is stored as a boolean.
        assertTrue(stored.getBoolean("offers_show_count", false))
        // Counting the broadcasts, rather than checking one exists, is what catches a second close
        // from the dialog's own timer.
        assertEquals(1, shadowOf(app).broadcastIntents.count { it.action == MainActivity.OFFER_UPDATE_ACTION })
    }
}
