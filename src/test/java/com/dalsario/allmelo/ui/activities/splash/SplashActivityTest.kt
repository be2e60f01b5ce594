/*
 * Drives the real splash screen against a local ContentServer serving stubs/server/files, whose
 * address reaches the app through the allmelo.server.url property set before launch.
 * launchUntilRouted builds a splash and pumps the main looper until it starts another screen, so
 * each test checks where routing went and what the sync stored through Koin's repositories. The
 * first test launches twice: the first run must store the catalogue and route to billing, the
 * second must route to main. tearDown stops the server, clears both properties and stops Koin, so
 * nothing carries into the next test.
 */
package com.dalsario.allmelo.ui.activities.splash

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.repositories.DatabaseRepository
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.activities.billing.BillingActivity
import com.dalsario.allmelo.ui.activities.main.MainActivity
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ContentServer
import java.io.File
import java.time.Duration

// The real App from the manifest starts Koin, so each test stops it again.
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    /**
     * Port 0 lets the server take any free port, and server.url carries the one it got; JUnit
     * makes a new instance per test, so each test gets its own server.
     */
    private val server = ContentServer.start(0, File("stubs/server/files"))

    @Before
    fun showWindows() {
        // Robolectric's window manager leaves windows hidden unless told otherwise; the splash
        // animation plays only in a visible window.
        System.setProperty("robolectric.areWindowsMarkedVisible", "true")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("allmelo.server.url")
        System.clearProperty("robolectric.areWindowsMarkedVisible")
        stopKoin()
    }

    // Runs the splash until it starts the next screen: the looper's clock drives the ads start-up
    // and the animation, the fetches run on Rx threads.
    private fun launchUntilRouted(): Pair<SplashActivity, Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A real-time bound of 20 seconds: a splash that never routes ends the loop,
        // nextStartedActivity then returns null, and the caller's assertions fail instead of
        // hanging.
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(splash).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The short real sleep gives the Rx threads time to deliver their results, since
            // advancing the looper's clock alone does not run them.
            Thread.sleep(5)
        }
        // The loop only peeks; this call takes the intent off the queue, so the second launch in a
        // test reads its own started activity rather than the first one's.
        return splash to shadowOf(splash).nextStartedActivity
    }

    /**
     * Gathers the text of every TextView under a view, depth first, so a message is found wherever
     * the layout puts it; views that are neither groups nor text add nothing.
     */
    private fun View.texts(): List<String> =
        if (this is ViewGroup) (0 until childCount).flatMap { getChildAt(it).texts() }
        else listOfNotNull((this as? TextView)?.text?.toString())

    @Test
    fun firstRunStoresTheCatalogueAndOpensBillingLaterRunsOpenMain() {
        System.setProperty("allmelo.server.url", server.url)

        val (first, next) = launchUntilRouted()
        assertEquals(BillingActivity::class.java.name, next.component?.className)
        assertTrue(first.isFinishing)
        val database = GlobalContext.get().get<DatabaseRepository>()
        // subscribeOn(Schedulers.io()) keeps the Room query off the test's main thread before
        // blockingGet waits for it.
        val categories = database.categoryDao.getAll().subscribeOn(Schedulers.io()).blockingGet()!!
        assertEquals(listOf("Tools", "Vehicles"), categories.map { it!!.name })
        assertEquals(12, database.addonsDao.countByCategory("Tools").subscribeOn(Schedulers.io()).blockingGet())
        assertEquals(3, database.addonsDao.countByCategory("Vehicles").subscribeOn(Schedulers.io()).blockingGet())
        assertEquals(1f, GlobalContext.get().get<PreferencesRepository>().utilsData.blockingGet().version)

        val (_, later) = launchUntilRouted()
        assertEquals(MainActivity::class.java.name, later.component?.className)
    }

    @Test
    fun serverDownShowsTheNetworkMessageAndMovesOn() {
        System.setProperty("allmelo.server.url", server.url)
        // Stopping the server after its url is set makes every fetch fail, and the splash must
        // still show the network message and route on to billing.
        server.stop()

        val (splash, next) = launchUntilRouted()
        assertTrue(splash.window.decorView.texts().contains(splash.getString(R.string.message_network_error)))
        assertEquals(BillingActivity::class.java.name, next.component?.className)
    }
}
