/*
 * Backs the offers dialog. It holds the BillingManager given by bind, exposes the info text, the
 * selected info type and a close event as LiveData, and writes purchase and timer state to
 * preferences through runAsync. bind has to come first: before it, a premium click does nothing
 * and the subscription text keeps its written prices.
 */
package com.dalsario.allmelo.ui.dialogs.offers

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.entities.InfoType
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.BaseFragmentViewModel
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.utils.changeValue
import io.reactivex.rxjava3.core.Completable

class OffersViewModel(
        private val resources: ResourceManager,
        private val preferences: PreferencesRepository
) : BaseFragmentViewModel() {
    /**
     * Set only by bind and may be null; every use checks for that.
     */
    private var billingManager: BillingManager? = null

    private val mutableDescription = MutableLiveData<String>()
    val description: LiveData<String> get() = mutableDescription

    private val mutableSelectedInfoType = MutableLiveData<InfoType>()
    val selectedInfoType: LiveData<InfoType> get() = mutableSelectedInfoType

    private val mutableCloseOffersDialogEvent = MutableLiveData<Event<Unit>>()
    val closeOffersDialogEvent: LiveData<Event<Unit>> get() = mutableCloseOffersDialogEvent

    /**
     * Storing the manager before loading the text lets the subscription text get store prices.
     */
    fun bind(billingManager: BillingManager?, arguments: Bundle?) {
        this.billingManager = billingManager

        onClickInfoType(InfoType.SUBSCRIPTION_INFO)
    }

    fun onClickBtnOffersPremium() {
        // Only a completed purchase is saved; the close event is then posted and the offer timer
        // stopped.
        billingManager?.subscribe("com.newofmelosub") {
            if (it) {
                runAsync(preferences.savePurchase(true))
                mutableCloseOffersDialogEvent.changeValue(Unit)
                setTimerStarted(false)
            }
        }
    }

    /**
     * Any other InfoType returns before posting, so both LiveData keep their old values. The two
     * written prices in the subscription text are swapped for store prices only when both prices
     * are known; otherwise the raw text is shown.
     */
    fun onClickInfoType(infoType: InfoType) {
        val descriptionRes = when (infoType) {
            InfoType.SUBSCRIPTION_INFO -> R.raw.subscription_info
            InfoType.TERMS_OF_USE -> R.raw.terms_of_use
            InfoType.PRIVACY_POLICY -> R.raw.privacy_policy
            else -> return
        }

        var description = resources.readRaw(descriptionRes).let {
            if (InfoType.SUBSCRIPTION_INFO == infoType) {
                billingManager?.let { billingManager ->
                    val s = billingManager.productPrice("com.subsmodsmelon")
                    val m = billingManager.productPrice("com.newofmelosub")

                    if (s != null && m != null) {
                        it.replace("$14.99", s).replace("$10.99", m)
                    } else {
                        it
                    }
                } ?: it
            } else {
                it
            }
        }

        // postValue allows calls from any thread, but observers see both values a little later,
        // not at once.
        mutableDescription.postValue(description)
        mutableSelectedInfoType.postValue(infoType)
    }

    /**
     * The started flag is cleared only once a purchase exists, and the timer status notice is sent
     * on every close.
     */
    fun onCloseOffersDialog() {
        billingManager?.let {
            if (it.isPurchased()) {
                setTimerStarted(false)
            }
        }

        runAsync(preferences.notifyOfferTimerStatus())
    }

    /**
     * Wrapping the editor in fromAction moves the write to where runAsync runs it. Both times go
     * into one edit, so they are saved together.
     */
    fun saveTimerTimes(timeStart: Long, timeEnd: Long) {
        runAsync(Completable.fromAction {
            preferences.getSharedPreferences().edit()
                .putLong(PreferencesRepository.TIME_START_OFFER_TIMER, timeStart)
                .putLong(PreferencesRepository.TIME_END_OFFER_TIMER, timeEnd)
                .apply()
        })
    }

    fun setTimerStarted(isTimeStarted: Boolean) {
        runAsync(
                preferences.setStartTimer(isTimeStarted)
        )
    }
}
