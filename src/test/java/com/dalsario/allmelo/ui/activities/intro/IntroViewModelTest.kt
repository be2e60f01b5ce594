package com.dalsario.allmelo.ui.activities.intro

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.entities.BillingData
import com.dalsario.allmelo.model.entities.UtilsData
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IntroViewModelTest {

    // The preference reads run at once instead of on the io threads.
    @Before
    fun ioAtOnce() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    @After
    fun ioReset() = RxJavaPlugins.reset()

    @Test
    fun pagesRunToThePremiumPageWhoseNextAsksForTheSubscription() {
        val app = RuntimeEnvironment.getApplication()
        val preferences = PreferencesRepository(app)
        // The utils data the start screen saves from the content server.
        preferences.saveUtilsData(UtilsData(1f, BillingData(gif = "premium.gif"), null)).blockingGet()
        val viewModel = IntroViewModel(ResourceManager(app), preferences)
        val titles = app.resources.getStringArray(R.array.titles_intro)

        viewModel.start(BillingManager(Robolectric.buildActivity(Activity::class.java).setup().get()))
        for (index in titles.indices) {
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(titles[index], viewModel.titleInfo.value)
            assertEquals(index == titles.lastIndex, viewModel.showTermsButtons.value)
            assertNull(viewModel.nextEvent.value)
            viewModel.onClickNext()
        }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("premium.gif", viewModel.gifContent.value)
        assertNotNull(viewModel.nextEvent.value?.getContentIfNotHandled())
    }
}
