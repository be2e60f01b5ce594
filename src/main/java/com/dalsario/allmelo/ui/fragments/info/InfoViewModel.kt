/*
 * Reads a raw text resource chosen by an index from the arguments, then sets the matching title
 * and publishes the text through info.
 */
package com.dalsario.allmelo.ui.fragments.info

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.ui.BaseFragmentViewModel
import io.reactivex.rxjava3.core.Single

class InfoViewModel(private val resources: ResourceManager) : BaseFragmentViewModel() {
    private val infoData = MutableLiveData<String?>()
    val info: LiveData<String?> get() = infoData

    /**
     * rawIds and titleIds are parallel arrays indexed by the companion constants, so index 1 gives
     * privacy_policy with text_privacy_policy. Any reordering must be made in both arrays and in
     * the constants.
     */
    private val rawIds = intArrayOf(R.raw.terms_of_use, R.raw.privacy_policy, R.raw.subscription_info)
    private val titleIds = intArrayOf(R.string.text_terms_of_use, R.string.text_privacy_policy, R.string.text_subscription_info)

    fun bind(arguments: Bundle?) {

        arguments?.let {

            // one of TERMS_OF_USE, PRIVACY_POLICY, SUBSCRIPTION_INFO
            val infoIndex = it.getInt(KEY_INFO_RAW_ID)

            val single = Single.fromCallable<String> {
                // The read runs inside the Single, so a missing resource throws there rather than
                // on the caller's thread.
                resources.readRaw(rawIds[infoIndex])
            }
            runAsync(single) { data ->
                setTitle(resources.getStringResource(titleIds[infoIndex]))
                infoData.value = data
            }
        }
    }

    companion object {
        const val KEY_INFO_RAW_ID = "raw_id_info_model_key"

        const val TERMS_OF_USE = 0
        const val PRIVACY_POLICY = 1
        const val SUBSCRIPTION_INFO = 2
    }
}
