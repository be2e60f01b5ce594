package com.dalsario.allmelo.ui.fragments.tabs

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalsario.allmelo.R
import com.dalsario.allmelo.di.dataSourceModule
import com.dalsario.allmelo.di.localModule
import com.dalsario.allmelo.di.managersModule
import com.dalsario.allmelo.di.remoteModule
import com.dalsario.allmelo.di.viewModelModule
import com.dalsario.allmelo.model.db.Addon
import com.dalsario.allmelo.model.db.Category
import com.dalsario.allmelo.model.repositories.DatabaseRepository
import com.dalsario.allmelo.ui.fragments.tab.TabFragment
import com.google.android.material.tabs.TabLayout
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabsFragmentTest {

    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        startKoin {
            androidContext(context)
            modules(dataSourceModule, localModule, remoteModule, managersModule, viewModelModule)
        }
    }

    @After
    fun stop() = stopKoin()

    // Room answers on the io thread; results land on the main looper.
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun categoriesBecomeTabsAndAddonsLoadTenAtATimeWhileScrolling() {
        val repository = DatabaseRepository(context)
        repository.categoryDao.insertAll(listOf(Category(name = "Tools", rewardCount = 1), Category(name = "Cars", rewardCount = 2)))
            .subscribeOn(Schedulers.io()).blockingAwait()
        repository.saveAddons((1..25).map { Addon(category = "Tools", title = "Tool $it", resource = "http://host/$it.zip") } +
            Addon(category = "Cars", title = "Car", resource = "http://host/car.zip"))
            .subscribeOn(Schedulers.io()).blockingAwait()

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TabsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tab_layout)
        waitFor { tabs.tabCount == 2 }
        assertEquals(listOf("Tools", "Cars"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })

        val list = { fragment.childFragmentManager.fragments.filterIsInstance<TabFragment>().first()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view) }
        // Addon rows plus the loading row at the end.
        val shown = mutableListOf<Int>()
        repeat(3) {
            waitFor { list().adapter!!.itemCount > (shown.lastOrNull() ?: 1) }
            shown += list().adapter!!.itemCount
            list().scrollBy(0, 10_000)
        }
        // A scroll past the last page asks Room for nothing more.
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(listOf(11, 21, 26), shown)
        assertEquals(26, list().adapter!!.itemCount)
    }
}
