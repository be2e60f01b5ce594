/*
 * Opens MainActivity against a local ContentServer and reaches the settings screen through the
 * toolbar's options button before each test. The tests then walk the info and help screens by
 * clicking and reading the navigation controller's current destination. NATIVE graphics and a
 * fixed 360x640 dp screen give text a real measured layout, which the ellipsis check needs.
 * Background answers are awaited with until, which pumps the looper and sleeps until its check
 * holds or 300 tries pass. After each test Koin is stopped, the url property cleared and the
 * server stopped.
 */
package com.dalsario.allmelo.ui.fragments

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.viewpager.widget.ViewPager
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.api.ApiServer
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.activities.main.MainActivity
import com.dalsario.allmelo.ui.activities.main.MainViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import server.ContentServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
class SettingsScreensTest {

    private lateinit var server: ContentServer
    private lateinit var activity: MainActivity

    @Before
    fun openSettingsFromTheToolbar() {
        server = ContentServer.start(0, File("stubs/server/files"))
        // Set before the activity is built, so start-up can already reach this test's server.
        System.setProperty("allmelo.server.url", server.url)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        click(R.id.btn_options)
    }

    @After
    fun stop() {
        stopKoin()
        System.clearProperty("allmelo.server.url")
        server.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Background work (io threads) answers on the main thread after a while.
    private fun until(check: () -> Boolean) {
        // 300 tries with 10 ms sleeps wait at least about three seconds of real time; if the check
        // never holds the loop just ends and the assertion after it fails.
        repeat(300) {
            idle()
            if (check()) return
            Thread.sleep(10)
        }
    }

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Each click idles the main looper, so the navigation it triggers has settled before the
        // caller reads the screen.
        idle()
    }

    private fun screen() = activity.findNavController(R.id.nav_host_fragment).currentDestination?.id

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun eachInfoButtonShowsItsTextWithItsWholeTitle() {
        assertEquals(R.id.nav_fragment_settings, screen())
        // The toolbar's offer button takes its room (shown here) on every screen with a title.
        activity.getViewModel<MainViewModel>().offerButtonSource.value = true
        val resources = ResourceManager(activity)
        for ((button, raw, title) in listOf(
            Triple(R.id.btn_terms_of_use, R.raw.terms_of_use, R.string.text_terms_of_use),
            Triple(R.id.btn_privacy_policy, R.raw.privacy_policy, R.string.text_privacy_policy),
            Triple(R.id.btn_subscription_info, R.raw.subscription_info, R.string.text_subscription_info),
        )) {
            click(button)
            assertEquals(R.id.nav_fragment_info, screen())
            until { text(R.id.tv_info).isNotEmpty() }
            assertEquals(resources.readRaw(raw), text(R.id.tv_info))
            until { text(R.id.tv_toolbar_title) == activity.getString(title) }
            assertEquals(activity.getString(title), text(R.id.tv_toolbar_title))
            idle()
            assertEquals(0, activity.findViewById<TextView>(R.id.tv_toolbar_title).layout.getEllipsisCount(0))
            // Going back returns to settings, so the next button in the list can be clicked from
            // there.
            activity.onBackPressedDispatcher.onBackPressed()
            idle()
        }
    }

    @Test
    fun helpShowsTheServersTutorialAndClosesAfterItsPages() {
        // Start-up stores the utils data the content server gives.
        val koin = GlobalContext.get()
        // Fetches the utils data from the test server and saves it, both blocking, so the help
        // screen has a tutorial to show.
        koin.get<PreferencesRepository>().saveUtilsData(koin.get<ApiServer>().fetchUtilsData().blockingGet()).blockingGet()

        click(R.id.btn_help)
        assertEquals(R.id.nav_fragment_help, screen())
        val pager = activity.findViewById<ViewPager>(R.id.view_pager_tutorial)
        until { pager.adapter != null }
        assertEquals(3, pager.adapter!!.count)
        assertEquals("Placeholder tutorial step 1.", text(R.id.tv_tutorial_description))

        click(R.id.btn_next_tutorial)
        assertEquals(1, pager.currentItem)
        click(R.id.btn_back_tutorial)
        assertEquals(0, pager.currentItem)
        click(R.id.btn_next_tutorial)
        // From page 0 these two clicks land on index 2, the last of the three pages counted above.
        click(R.id.btn_next_tutorial)
        // Reaching the last page leaves the tutorial.
        assertEquals(R.id.nav_fragment_settings, screen())
    }
}
