/*
 * Robolectric tests of the main screen, launched as if from the splash screen under the manifest's
 * App. Tests that need data write it to Room through DatabaseRepository on the io scheduler and
 * block until it is stored, then launch. Because Room replies off the main thread, waitFor idles
 * the main looper and sleeps in rounds until a view shows the expected state. The tests check
 * category tabs, addon paging and navigation, recreation, bottom-bar titles, the finder's pick
 * intent and the premium and options buttons.
 */
package com.dalsario.allmelo.ui.activities.main

import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.db.Addon
import com.dalsario.allmelo.model.db.Category
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.repositories.DatabaseRepository
import com.dalsario.allmelo.ui.activities.billing.BillingActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

// Runs with the manifest's App, which starts Koin.
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each launch's App starts Koin again, so it is stopped after every test.
     */
    @After
    fun stop() = stopKoin()

    private fun controller() = Robolectric.buildActivity(MainActivity::class.java,
        Intent(app, MainActivity::class.java).putExtra(MainActivity.IS_FROM_SPLASH, true)).setup()

    private fun launch(): MainActivity = controller().get().also { idle() }

    /**
     * Moves the paused main looper's clock 20 ms ahead, running every task due by then.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    // Room answers on the io thread; results land on the main looper.
    private fun waitFor(condition: () -> Boolean) {
        // At most 200 rounds of 20 ms looper time and 10 ms real sleep; on timeout it returns
        // quietly and the assertion that follows reports the failure.
        repeat(200) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
    }

    private fun MainActivity.title() = findViewById<TextView>(R.id.tv_toolbar_title).text.toString()

    @Test
    fun modsTabShowsRoomCategoriesAndPagesAddonsInTensWhileScrolling() {
        val repository = DatabaseRepository(app)
        repository.categoryDao.insertAll(listOf(Category(name = "Tools", rewardCount = 1), Category(name = "Cars", rewardCount = 2)))
            .subscribeOn(Schedulers.io()).blockingAwait()
        // 25 addons for Tools and one for Cars; only the Tools tab is paged below.
        repository.saveAddons((1..25).map { Addon(category = "Tools", title = "Tool $it", resource = "http://host/$it.zip") } +
            Addon(category = "Cars", title = "Car", resource = "http://host/car.zip"))
            .subscribeOn(Schedulers.io()).blockingAwait()

        val activity = launch()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        waitFor { tabs.tabCount == 2 }
        assertEquals(listOf("Tools", "Cars"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertEquals("Mods", activity.title())

        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Addon rows plus the loading row at the end.
        val shown = mutableListOf<Int>()
        // Each round waits until the count rises past the last one seen (at first past 1, the
        // loading row alone), records it, then scrolls far down to ask for the next page. With
        // pages of ten: 10+1 = 11, 20+1 = 21, then the last five give 25+1 = 26.
        repeat(3) {
            waitFor { list.adapter!!.itemCount > (shown.lastOrNull() ?: 1) }
            shown += list.adapter!!.itemCount
            list.scrollBy(0, 10_000)
        }
        // A scroll past the last page asks Room for nothing more.
        Thread.sleep(100)
        idle()
        assertEquals(listOf(11, 21, 26), shown)
        // After one more scroll and a wait, the count is still 26.
        assertEquals(26, list.adapter!!.itemCount)

        // No interstitial loads under the stand-ins, so a tap goes straight to the addon page.
        list.scrollToPosition(0)
        idle()
        // A tap on the first row opens the addon page with its arguments.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        assertEquals(R.id.nav_fragment_addon, nav.currentDestination!!.id)
        val args = nav.currentBackStackEntry!!.arguments!!
        assertEquals("Tool 1", args.getParcelable<Addon>("key_addon")!!.title)
        // 1 is the rewardCount given to the Tools category.
        assertEquals(1, args.getInt("key_reward_count"))
    }

    @Test
    fun categoryTabsAreShownAgainAfterTheScreenIsRecreated() {
        DatabaseRepository(app).categoryDao.insertAll(listOf(Category(name = "Tools", rewardCount = 1)))
            .subscribeOn(Schedulers.io()).blockingAwait()
        val controller = controller()
        waitFor { controller.get().findViewById<TabLayout>(R.id.tab_layout).tabCount == 1 }

        // As on rotation: a new activity and fragments, the same view models.
        controller.recreate()
        val tabs = controller.get().findViewById<TabLayout>(R.id.tab_layout)
        // The recreated activity fills its tabs again only after Room answers, so it is waited
        // for.
        waitFor { tabs.tabCount == 1 }
        assertEquals("Tools", tabs.getTabAt(0)?.text?.toString())
    }

    @Test
    fun bottomBarReachesEachTabAndTheToolbarTitleFollows() {
        val activity = launch()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
        assertEquals(R.id.nav_fragment_tabs, nav.currentDestination!!.id)

        // The loop ends back on the Mods tab, so each destination is reached from a different one.
        for ((item, title) in listOf(R.id.nav_fragment_editor to "Editor", R.id.nav_fragment_works to "My works",
            R.id.nav_fragment_tabs to "Mods")) {
            bar.selectedItemId = item
            idle()
            assertEquals(item, nav.currentDestination!!.id)
            assertEquals(title, activity.title())
        }

        // The works tab's finder asks a file manager for the export folder.
        bar.selectedItemId = R.id.nav_fragment_works
        idle()
        activity.findViewById<View>(R.id.btn_finder).performClick()
        idle()
        // The started intent is a chooser; the pick intent sits inside it under EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val pick = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_PICK, pick.action)
        assertEquals(File(Environment.getExternalStorageDirectory(), ResourceManager(app).exportPath).path, pick.data!!.path)
    }

    @Test
    fun premiumButtonOpensTheBillingScreenAndOptionsOpenSettings() {
        val activity = launch()
        val premium = activity.findViewById<View>(R.id.btn_premium)
        val options = activity.findViewById<View>(R.id.btn_options)
        assertEquals(View.VISIBLE, premium.visibility)
        assertEquals(View.VISIBLE, options.visibility)

        premium.performClick()
        val billing = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(BillingActivity::class.java.name, billing.component!!.className)

        options.performClick()
        idle()
        assertEquals(R.id.nav_fragment_settings, activity.findNavController(R.id.nav_host_fragment).currentDestination!!.id)
        assertEquals("Settings", activity.title())
        // Settings is a screen below the tabs: back arrow instead of options and premium.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.btn_back).visibility)
        // Passes whether the button is GONE or INVISIBLE.
        assertNotEquals(View.VISIBLE, options.visibility)
        assertNotEquals(View.VISIBLE, premium.visibility)
    }
}
