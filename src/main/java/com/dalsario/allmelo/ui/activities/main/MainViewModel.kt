/*
 * Holds the main screen's toolbar and navigation state as LiveData. Each value is kept in a
 * MutableLiveData and exposed through a read-only getter. onDestinationChangedFragment recomputes
 * every icon and navigation flag from the current destination. Tab and bottom-navigation changes
 * are wrapped in Event and posted only when they differ from the stored value. The offer and timer
 * state is loaded through runAsync with MainViewModelLambda callbacks, and that work is skipped
 * when BillingManager.purchased is set.
 */
package com.dalsario.allmelo.ui.activities.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDestination

import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.BaseViewModel
import com.dalsario.allmelo.ui.Event

import unnamed.MainViewModelLambda
import unnamed.SharedLambdas

class MainViewModel(
    private val resources: ResourceManager,
    val preferencesRepository: PreferencesRepository
) : BaseViewModel() {

    private val title = MutableLiveData<String>()
    val label: LiveData<String>
        get() = title

    private val backIconSource = MutableLiveData(false)
    val showBackIcon: LiveData<Boolean>
        get() = backIconSource

    private val optionsIconSource = MutableLiveData(false)
    val showOptionsIcon: LiveData<Boolean>
        get() = optionsIconSource

    private val premiumIconSource = MutableLiveData(false)
    val showPremiumIcon: LiveData<Boolean>
        get() = premiumIconSource

    /**
     * Unlike most sources here this one is public, so code outside the class can post to it
     * directly.
     */
    val offerButtonSource = MutableLiveData(false)
    val showOfferBtn: LiveData<Boolean>
        get() = offerButtonSource

    private val offerUntilTimeSource = MutableLiveData<String>()
    val offerUntilTimeInfo: LiveData<String>
        get() = offerUntilTimeSource

    private val finderIconSource = MutableLiveData(false)
    val showFinderIcon: LiveData<Boolean>
        get() = finderIconSource

    private val arrowBackEvent = MutableLiveData<Event<Boolean>>()
    val arrowBackPressed: LiveData<Event<Boolean>>
        get() = arrowBackEvent

    private val tabNavigationEvent = MutableLiveData(Event(false))
    val hideTabNavigation: LiveData<Event<Boolean>>
        get() = tabNavigationEvent

    private val bottomNavigationEvent = MutableLiveData(Event(false))
    val hideBottomNavigation: LiveData<Event<Boolean>>
        get() = bottomNavigationEvent

    private val appBarSource = MutableLiveData(false)
    val hideAppBar: LiveData<Boolean>
        get() = appBarSource

    private val actionPickSource = MutableLiveData<Event<String>>()
    val actionPickEvent: LiveData<Event<String>>
        get() = actionPickSource

    val openOffersDialogSource = MutableLiveData<Event<Triple<Boolean, Long, Long>>>()
    val openOffersDialogEvent: LiveData<Event<Triple<Boolean, Long, Long>>>
        get() = openOffersDialogSource

    private val nextEventSource = MutableLiveData<Event<Boolean>>()
    val nextEvent: LiveData<Event<Boolean>>
        get() = nextEventSource

    /**
     * Read from preferences on every access; the value is never cached.
     */
    val count: Int
        get() = preferencesRepository.getBillingIntroShowCount()

    fun onClickBackPress() {
        // peekContent reads the flag without consuming the event, so hideTabNavigation observers
        // still receive it. Before any destination is seen the flag defaults to false.
        val isOutsideTabs = tabNavigationEvent.value?.peekContent() ?: false
        arrowBackEvent.postValue(Event(isOutsideTabs))
    }

    fun onClickOpenInFinderAddonFolder() {
        actionPickSource.postValue(Event(resources.exportPath))
    }

    fun onClickShowOffers() {
        // timerTimes is handled by MainViewModelLambda(this, 2), and any failure goes to the
        // shared offers error handler.
        runAsync(
            preferencesRepository.timerTimes,
            MainViewModelLambda(this, 2),
            SharedLambdas.OFFERS_ERROR_HANDLER
        )
    }

    fun onDestinationChangedFragment(destination: NavDestination) {
        val isOutsideTabs = destination.id != R.id.nav_fragment_tabs
        // Posts only on a change, because the source starts as Event(false). Going from editor to
        // works keeps the value true, so no new event is sent. Opening the tabs screen first sends
        // nothing.
        if (isOutsideTabs != (tabNavigationEvent.value?.peekContent() ?: false)) {
            tabNavigationEvent.postValue(Event(isOutsideTabs))
        }

        val bottomNavigationHidden = when (destination.id) {
            // Editor, works and tabs screens show the bottom navigation; the other screens hide it.
            R.id.nav_fragment_editor, R.id.nav_fragment_works, R.id.nav_fragment_tabs -> false
            else -> true
        }
        // The same change-only rule applies here. Editor to tabs keeps the value false and posts
        // nothing, while editor to any other screen posts true.
        if (bottomNavigationHidden != (bottomNavigationEvent.value?.peekContent() ?: false)) {
            bottomNavigationEvent.postValue(Event(bottomNavigationHidden))
        }

        // The options icon appears only on the tabs screen. These lines use setValue, so this
        // method must run on the main thread.
        optionsIconSource.value = !isOutsideTabs
        finderIconSource.value = destination.id == R.id.nav_fragment_works
        // Shown only to non-purchasers and only on the three screens that also keep the bottom
        // navigation visible.
        premiumIconSource.value =
            !BillingManager.purchased && arrayOf(
                R.id.nav_fragment_editor,
                R.id.nav_fragment_works,
                R.id.nav_fragment_tabs
            ).contains(destination.id)
        // The back icon is visible exactly where the bottom navigation is hidden.
        backIconSource.value = bottomNavigationHidden
    }

    fun setTitle(text: CharSequence?) {
        // A null title is ignored, so the previous label stays.
        text?.let { title.postValue(it.toString()) }
    }

    fun start() {
        // Purchasers never start the timer query.
        if (!BillingManager.purchased) {
            runAsync(
                preferencesRepository.isStartTimer,
                MainViewModelLambda(this, 1)
            )
        }
    }

    fun updateOfferTimerNotifier() {
        // For purchasers the offer button is hidden at once and the timer is not read.
        if (BillingManager.purchased) {
            offerButtonSource.postValue(false)
            return
        }

        runAsync(
            preferencesRepository.isStartTimer,
            MainViewModelLambda(this, 3)
        )
    }
}
