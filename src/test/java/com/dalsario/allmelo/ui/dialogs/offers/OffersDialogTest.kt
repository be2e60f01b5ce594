/*
 * Shows OffersDialog on a bare activity with a real OffersViewModel and PreferencesRepository and
 * checks the timer it starts when none is stored. The io scheduler is swapped for trampoline
 * before the test and reset after, so the view model's preference writes finish while the dialog
 * shows.
 */
package com.dalsario.allmelo.ui.dialogs.offers

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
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

    // The view model's preference work runs at once instead of on the io threads.
    @Before
    fun ioAtOnce() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun ioReset() = RxJavaPlugins.reset()

    // As an addon's download opens the first offer: the stored timer is still unset.
    @Test
    fun anOfferOpenedWithNoTimerStartsOneOfTwelveHours() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferencesRepository(app)
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = OffersDialog(activity, OffersViewModel(ResourceManager(app), preferences), -1, -1)
        dialog.show()
        // One second of looper time lets the countdown tick once: twelve hours less one second
        // reads 11:59:59.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        assertEquals("11:59:59", dialog.findViewById<TextView>(R.id.tv_offers_time).text.toString())
        val stored = preferences.getSharedPreferences()
        // Stored end minus start must be exactly 12 * 3,600,000 = 43,200,000 ms; with getLong's -1
        // default a missing key breaks the difference and fails the check.
        assertEquals(12 * 3_600_000L, stored.getLong("time_end_offer_timer", -1) - stored.getLong("time_start_offer_timer", -1))
        dialog.dismiss()
    }
}
