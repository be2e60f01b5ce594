/*
 * Holds the billing screen state as read-only LiveData views over mutable holders: description
 * text, selected info type and two one-shot navigation events. start must run first. It stores the
 * BillingManager and launch flag, loads the subscription info text and runs preferences.utilsData
 * through runAsync with a callback. Close posts one of the two navigation events depending on the
 * launch flag. The premium button calls the manager's subscribe with a callback.
 */
package com.dalsario.allmelo.ui.activities.billing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.entities.InfoType
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.BaseFragmentViewModel
import com.dalsario.allmelo.ui.Event
import unnamed.BillingViewModelCallback

class BillingViewModel(
    private val res: ResourceManager,
    val preferences: PreferencesRepository
) : BaseFragmentViewModel() {

    val gifUrlData = MutableLiveData<String>()
    val gifUrl: LiveData<String> = gifUrlData
    var billingManager: BillingManager? = null
    private val descriptionData = MutableLiveData<String>()
    val description: LiveData<String> = descriptionData
    val finishResultData = MutableLiveData<Event<Int>>()
    val finishAndSendResult: LiveData<Event<Int>> = finishResultData
    val openMainData = MutableLiveData<Event<Unit>>()
    val openMainEvent: LiveData<Event<Unit>> = openMainData
    private val selectedInfoTypeData = MutableLiveData<InfoType>()
    val selectedInfoType: LiveData<InfoType> = selectedInfoTypeData
    /**
     * Stays true until start overwrites it with the activity's extra.
     */
    var fromSplash: Boolean = true

    override fun onCleared() {
        super.onCleared()
    }

    fun onClickBtnClose() {
        // True posts openMainEvent. False posts finishAndSendResult with 0, which the activity
        // passes to setResult.
        if (fromSplash) {
            openMainData.postValue(Event(Unit))
        } else {
            finishResultData.postValue(Event(0))
        }
    }

    fun onClickBtnPremium() {

        // Does nothing if start has not yet set billingManager.
        billingManager?.subscribe(
            "com.subsmodsmelon",
            BillingViewModelCallback(
                this,
                0
            )
        )
    }

    fun onClickInfoType(infoType: InfoType) {
        // Any other InfoType returns early and posts nothing.
        val rawId = when (infoType) {
            InfoType.TERMS_OF_USE -> R.raw.terms_of_use
            InfoType.PRIVACY_POLICY -> R.raw.privacy_policy
            InfoType.SUBSCRIPTION_INFO -> R.raw.subscription_info
            else -> return
        }

        var contenutoPurificato = res.readRaw(rawId)

        // The placeholder strings are replaced only when a manager is set and both product prices
        // are non-null. If either price is null, the raw text is posted unchanged.
        if (infoType == InfoType.SUBSCRIPTION_INFO) {
            billingManager?.let { manager ->
                val prezzoAttuale = manager.productPrice("com.subsmodsmelon")
                val prezzoSottoscritto = manager.productPrice("com.newofmelosub")
                if (prezzoAttuale != null && prezzoSottoscritto != null) {
                    contenutoPurificato = contenutoPurificato
                        .replace("$14.99", prezzoAttuale)
                        .replace("$10.99", prezzoSottoscritto)
                }
            }
        }
        // postValue delivers on the main thread later, so observers see these values after this
        // call returns.
        descriptionData.postValue(contenutoPurificato)
        selectedInfoTypeData.postValue(infoType)
    }

    fun start(manager: BillingManager, isFromSplash: Boolean) {
        // Must be assigned before the onClickInfoType call below, otherwise the price substitution
        // is silently skipped.
        this.billingManager = manager
        this.fromSplash = isFromSplash
        onClickInfoType(InfoType.SUBSCRIPTION_INFO)

        runAsync(
            preferences
                .utilsData,
            BillingViewModelCallback(
                this,
                1
            )
        )
    }
}
