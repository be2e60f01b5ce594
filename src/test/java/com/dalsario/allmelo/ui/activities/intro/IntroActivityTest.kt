package com.dalsario.allmelo.ui.activities.intro

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.entities.BillingData
import com.dalsario.allmelo.model.entities.UtilsData
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.activities.main.MainActivity
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.stopKoin
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest {

    // The preference reads run at once instead of on the io threads.
    @Before
    fun ioAtOnce() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    // Each test's App starts Koin anew.
    @After
    fun reset() {
        // Puts the io scheduler back, so the trampoline handler does not carry into other tests
        // run in the same sandbox.
        RxJavaPlugins.reset()
        stopKoin()
    }

    @Test
    fun pagesRunToThePremiumPageWhichStaysUnpaidAndCloseGoesOnToMain() {
        val app = RuntimeEnvironment.getApplication()
        // The utils data the start screen saves from the content server.
        PreferencesRepository(app).saveUtilsData(UtilsData(1f, BillingData(gif = "premium.gif"), null)).blockingGet()
        // The activity is built from the intent that start() sent, so any extras start() adds are
        // part of the test.
        IntroActivity.start(app)
        val activity = Robolectric.buildActivity(IntroActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val title = activity.findViewById<TextView>(R.id.text_title)
        val next = activity.findViewById<View>(R.id.btn_billing)
        val close = activity.findViewById<View>(R.id.btn_close)
        val titles = app.resources.getStringArray(R.array.titles_intro)

        for (index in titles.indices) {
            // Page changes land on the paused main looper, so it is run before each title is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(titles[index], title.text.toString())
            // Close and the terms links show on the last page, the premium one.
            assertEquals(index == titles.lastIndex, close.visibility == View.VISIBLE)
            // The last pass through the loop clicks next on the premium page.
            next.performClick()
        }
        // Its next asks the store, which answers unpaid, so the intro stays.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)

        // Closing from the premium page must start MainActivity and finish the intro.
        close.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(activity.isFinishing)
    }
}
