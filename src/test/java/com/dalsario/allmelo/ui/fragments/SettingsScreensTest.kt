package com.dalsario.allmelo.ui.fragments

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import com.dalsario.allmelo.R
import com.dalsario.allmelo.di.dataSourceModule
import com.dalsario.allmelo.di.localModule
import com.dalsario.allmelo.di.managersModule
import com.dalsario.allmelo.di.remoteModule
import com.dalsario.allmelo.di.viewModelModule
import com.dalsario.allmelo.model.api.ApiServer
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import server.ContentServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreensTest {

    private lateinit var koin: Koin
    private lateinit var activity: AppCompatActivity
    private lateinit var nav: NavController

    @Before
    fun openSettings() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // As App does.
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(dataSourceModule, localModule, remoteModule, managersModule, viewModelModule)
        }.koin
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        nav = host.navController
        nav.graph = nav.navInflater.inflate(R.navigation.navigation_graph).apply { setStartDestination(R.id.nav_fragment_settings) }
        idle()
    }

    @After
    fun stop() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun click(id: Int) {
        activity.findViewById<android.view.View>(id).performClick()
        idle()
    }

    @Test
    fun eachInfoButtonShowsItsTextWithItsTitle() {
        val resources = ResourceManager(activity)
        for ((button, raw, title) in listOf(
            Triple(R.id.btn_terms_of_use, R.raw.terms_of_use, R.string.text_terms_of_use),
            Triple(R.id.btn_privacy_policy, R.raw.privacy_policy, R.string.text_privacy_policy),
            Triple(R.id.btn_subscription_info, R.raw.subscription_info, R.string.text_subscription_info),
        )) {
            click(button)
            assertEquals(R.id.nav_fragment_info, nav.currentDestination?.id)
            assertEquals(resources.readRaw(raw), activity.findViewById<TextView>(R.id.tv_info).text.toString())
            assertEquals(activity.getString(title), activity.title)
            nav.popBackStack()
            idle()
        }
    }

    @Test
    fun helpShowsTheServersTutorialAndClosesAfterItsPages() {
        // Start-up stores the utils data the content server gives.
        val server = ContentServer.start(0, File("stubs/server/files"))
        System.setProperty("allmelo.server.url", server.url)
        try {
            val utils = koin.get<ApiServer>().fetchUtilsData().blockingGet()
            koin.get<PreferencesRepository>().saveUtilsData(utils).blockingGet()
        } finally {
            System.clearProperty("allmelo.server.url")
            server.stop()
        }

        click(R.id.btn_help)
        assertEquals(R.id.nav_fragment_help, nav.currentDestination?.id)
        val pager = activity.findViewById<ViewPager>(R.id.view_pager_tutorial)
        assertEquals(3, pager.adapter!!.count)
        assertEquals("Placeholder tutorial step 1.", activity.findViewById<TextView>(R.id.tv_tutorial_description).text.toString())

        click(R.id.btn_next_tutorial)
        assertEquals(1, pager.currentItem)
        click(R.id.btn_back_tutorial)
        assertEquals(0, pager.currentItem)
        click(R.id.btn_next_tutorial)
        click(R.id.btn_next_tutorial)
        // Reaching the last page leaves the tutorial.
        assertEquals(R.id.nav_fragment_settings, nav.currentDestination?.id)
    }
}
