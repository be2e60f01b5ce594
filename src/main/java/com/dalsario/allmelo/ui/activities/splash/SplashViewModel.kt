/*
 * Runs the splash work and tells the activity when to move on. start() resets animationCompleted,
 * then either completes at once when offline or runs an action through runAsync. It continues with
 * the same step callback on success and on error. next() posts an Event saying whether the billing
 * intro count is zero, and SplashActivity uses it to pick the next screen. prepareAddons and
 * prepareUtilsData fetch from ApiServer and route failures to SplashErrorLambda handlers.
 */
package com.dalsario.allmelo.ui.activities.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalsario.allmelo.model.api.ApiServer
import com.dalsario.allmelo.model.manager.NetworkMonitor
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.repositories.DatabaseRepository
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.BaseFragmentViewModel
import com.dalsario.allmelo.ui.Event

import io.reactivex.rxjava3.core.Completable

import java.util.concurrent.atomic.AtomicBoolean

import unnamed.CallbackLambda
import unnamed.DualCallbackLambda
import unnamed.InterstitialCallback
import unnamed.ResultLambda
import unnamed.SplashActionLambda
import unnamed.SplashErrorLambda
import unnamed.SplashStepLambda

class SplashViewModel(
    val resources: ResourceManager,
    private val apiServer: ApiServer,
    val database: DatabaseRepository,
    val preferences: PreferencesRepository
) : BaseFragmentViewModel() {

    /**
     * Atomic because animation completion and async steps may touch it from different threads;
     * start() clears it.
     */
    val animationCompleted = AtomicBoolean(false)

    private val nextEventSource = MutableLiveData<Event<Boolean>>()
    val nextEvent: LiveData<Event<Boolean>>
        get() = nextEventSource

    /**
     * Also called directly by start() when there is no network.
     */
    val onComplete = SplashStepLambda(this, 0)

    // True while the billing intro has never been shown
    fun next() {
        // For example, a count of 0 posts true and a count of 2 posts false.
        nextEventSource.postValue(Event(preferences.getBillingIntroShowCount() == 0))
    }

    fun prepareAddons(onPrepared: () -> Unit) {
        runAsync(apiServer.fetchMelonAddons(), ResultLambda(this, onPrepared), SplashErrorLambda(this, 0))
    }

    fun prepareUtilsData(onPrepared: () -> Unit, onFinished: () -> Unit) {
        runAsync(
            apiServer.fetchUtilsData(),
            DualCallbackLambda(this, onPrepared, 7, onFinished),
            SplashErrorLambda(this, 1)
        )
    }

    fun onCompleteAnimation() {
        animationCompleted.set(true)
    }

    fun onShowBillingActivity() {
        // Fire-and-forget: the result is not observed.
        runAsync(preferences.saveShowingBilling())
    }

    fun start() {
        // Cleared first so a completion from an earlier run does not count.
        animationCompleted.set(false)

        if (!NetworkMonitor.isNetworkConnected) {
            onComplete()
            return
        }

        // The same nextStep serves success and failure, so an error still advances the splash.
        val nextStep = SplashStepLambda(this, 4)
        runAsync(
            Completable.fromAction(SplashActionLambda(this, 0)),
            InterstitialCallback(3, nextStep),
            CallbackLambda(3, nextStep)
        )
    }

    fun getPurchase(): Boolean {
        // Read at once: the activity decides on ads and billing with the answer.
        return preferences.purchase.blockingGet()
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
