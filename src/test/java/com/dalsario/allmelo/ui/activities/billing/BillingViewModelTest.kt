package com.dalsario.allmelo.ui.activities.billing

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BillingViewModelTest {

    @Test
    fun subscribingStaysUnpaidAndCloseFromTheStartGoesOnToMain() {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val preferences = PreferencesRepository(app)
        val viewModel = BillingViewModel(ResourceManager(app), preferences)

        viewModel.start(BillingManager(activity), true)
        shadowOf(Looper.getMainLooper()).idle()
        // No store prices here, so the subscription text keeps its own.
        assertTrue(viewModel.description.value!!.contains("$14.99"))

        viewModel.onClickBtnPremium()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.openMainEvent.value)
        assertNull(viewModel.finishAndSendResult.value)
        assertFalse(preferences.purchase.blockingGet())

        viewModel.onClickBtnClose()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(viewModel.openMainEvent.value?.getContentIfNotHandled())
    }
}
