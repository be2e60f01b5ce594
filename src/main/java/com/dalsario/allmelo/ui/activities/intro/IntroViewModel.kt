/*
 * Drives a paged intro. start loads three parallel string arrays and stores the BillingManager,
 * then loadContent publishes the page at currentIndex through LiveData. onClickNext moves to the
 * next page or, on the last page, posts a one-shot next event that the activity turns into a
 * subscription attempt. onClickInfoType shows a raw text resource for the chosen info type. start
 * must run first, since until then the arrays and billingManager are null.
 */
package com.dalsario.allmelo.ui.activities.intro

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.entities.InfoType
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.BaseViewModel
import com.dalsario.allmelo.ui.Event
import kotlin.math.max
import kotlin.math.min

class IntroViewModel(
    private val resources: ResourceManager,
    private val preferences: PreferencesRepository
) : BaseViewModel() {

    private val _nextEvent = MutableLiveData<Event<Unit>>()
    val nextEvent: LiveData<Event<Unit>> = _nextEvent

    private val _gifContent = MutableLiveData<Any>()
    val gifContent: LiveData<Any> = _gifContent

    private val _titleInfo = MutableLiveData<String>()
    val titleInfo: LiveData<String> = _titleInfo

    private val _textInfo = MutableLiveData<String>()
    val textInfo: LiveData<String> = _textInfo

    private val _textPremium = MutableLiveData<String>()
    val textPremium: LiveData<String> = _textPremium

    private val _textPricePremium = MutableLiveData<String>()
    val textPricePremium: LiveData<String> = _textPricePremium

    private val _textInfoPremium = MutableLiveData<String>()
    val textInfoPremium: LiveData<String> = _textInfoPremium

    private val _showTermsButtons = MutableLiveData<Boolean>()
    val showTermsButtons: LiveData<Boolean> = _showTermsButtons

    private val _selectedInfoType = MutableLiveData<InfoType?>()
    val selectedInfoType: LiveData<InfoType?> = _selectedInfoType


    private var currentIndex = 0

    private var titles: Array<String>? = null
    private var contents: Array<String>? = null
    private var buttons: Array<String>? = null

    private var billingManager: BillingManager? = null

    /**
     * Calls action only when index is at most lastIndex; loadContent passes an already clamped
     * index, so it is never negative.
     */
    private fun Array<String>.invokeIfInRange(index: Int, action: (String) -> Unit) {
        if (isNotEmpty() && index <= lastIndex) {
            action(this[index])
        }
    }

    fun loadContent() {
        // A null titles array gives 0. Example: three titles give maxIndex 2, so a currentIndex of
        // 5 is clamped to page 2.
        val maxIndex = titles?.lastIndex ?: 0
        val index = max(0, min(currentIndex, maxIndex))
        titles?.invokeIfInRange(index, _titleInfo::postValue)
        contents?.invokeIfInRange(index, _textPremium::postValue)
        buttons?.invokeIfInRange(index) { _textInfoPremium.postValue(it) }
        // The gif, the terms-button flag and the cleared info text are posted together once the
        // utils data is delivered; the gif falls back to an empty string when billingData or gif
        // is null.
        runAsync(preferences.utilsData) {
            _gifContent.postValue(it.billingData?.gif ?: "")
            // Terms buttons show only on the last page.
            _showTermsButtons.postValue(index == maxIndex)
            _textInfo.postValue("")
        }
    }

    fun onClickInfoType(infoType: InfoType) {
        // Any other info type returns without posting anything.
        val resId = when (infoType) {
            InfoType.SUBSCRIPTION_INFO -> R.raw.subscription_info
            InfoType.TERMS_OF_USE -> R.raw.terms_of_use
            InfoType.PRIVACY_POLICY -> R.raw.privacy_policy
            else -> return
        }

        var text = resources.readRaw(resId)

        if (InfoType.SUBSCRIPTION_INFO == infoType) {
            val premiumStr = billingManager?.productPrice("com.subsmodsmelon")
            val gifWeekStr = billingManager?.productPrice("com.newofmelosub")

            // The amounts are swapped only when both prices are known; otherwise the raw text is
            // shown unchanged.
            if (premiumStr != null && gifWeekStr != null) {
                text = text
                    .replace("$14.99", premiumStr)
                    .replace("$10.99", gifWeekStr)
            }
        }

        // postValue lets this be called from any thread.
        _textInfo.postValue(text)
        _selectedInfoType.postValue(infoType)
    }

    fun onClickNext() {
        // With three titles, clicks on pages 0 and 1 advance, and the click on page 2 posts the
        // event; a null titles array compares with 0, so the first click finishes.
        if (currentIndex == titles?.lastIndex ?: 0) {
            _nextEvent.postValue(Event(Unit))
            return
        }

        currentIndex++

        loadContent()
    }

    fun savePurchase(isPurchased: Boolean) {
        runAsync(preferences.savePurchase(isPurchased))
    }

    fun start(billingManager: BillingManager) {
        titles = resources.appContext.resources.getStringArray(R.array.titles_intro)
        contents = resources.appContext.resources.getStringArray(R.array.contents_intro)
        buttons = resources.appContext.resources.getStringArray(R.array.buttons_intro)
        this.billingManager = billingManager

        loadContent()
    }
}
