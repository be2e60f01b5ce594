package com.dalsario.allmelo.ui.dialogs.offers

import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.manager.ResourceManager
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OffersDialogTest {

    private val app = RuntimeEnvironment.getApplication()
    private val preferences = PreferencesRepository(app)
    private val stored = preferences.getSharedPreferences()

    // The view model's preference work runs at once instead of on the io threads.
    @Before
    fun ioAtOnce() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun ioReset() = RxJavaPlugins.reset()

    private fun openOffers(timeStart: Long, timeEnd: Long): OffersDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        return OffersDialog(activity, OffersViewModel(ResourceManager(app), preferences), timeStart, timeEnd).apply { show() }
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun countsDownToTheOfferEndAndCloseKeepsTheTimerForTheIcon() {
        val now = SystemClock.elapsedRealtime()
        // As MainActivity opens it from the offer icon: the stored timer, 1 min 5 s left.
        val dialog = openOffers(now - 1000, now + 65_000)
        idle(2)
        assertEquals("00:01:03", dialog.findViewById<TextView>(R.id.tv_offers_time).text.toString())
        assertTrue(stored.getBoolean("offer_timer_is_started", false))

        dialog.findViewById<View>(R.id.btn_close).performClick()
        assertFalse(dialog.isShowing)
        assertEquals(1, shadowOf(app).broadcastIntents.count { it.action == "offer_update_action" })
        assertEquals(now + 65_000, stored.getLong("time_end_offer_timer", -1))

        // Closed, the dialog's timer no longer runs: its end neither closes the dialog again nor
        // stops the offer.
        idle(70)
        assertEquals(1, shadowOf(app).broadcastIntents.count { it.action == "offer_update_action" })
        assertTrue(stored.getBoolean("offer_timer_is_started", false))
    }

    @Test
    fun anOfferOpenedWithNoTimerStartsOneOfTwelveHours() {
        val dialog = openOffers(-1, -1)
        idle(1)
        assertEquals("11:59:59", dialog.findViewById<TextView>(R.id.tv_offers_time).text.toString())
        assertEquals(12 * 3_600_000L, stored.getLong("time_end_offer_timer", -1) - stored.getLong("time_start_offer_timer", -1))
        dialog.dismiss()
    }
}
