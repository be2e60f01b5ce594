/*
 * Adapts the listener interface into a (Boolean) -> Unit so it can be passed to requestInfoUpdate;
 * the flag is forwarded unchanged.
 */
package com.dalsario.allmelo.model.ads

import com.dalsario.allmelo.model.ads.AdMobUserMessagingPlatform.OnConsentGatheringCompleteListener

class ConsentCallbackAdapter(private val listener: OnConsentGatheringCompleteListener) : (Boolean) -> Unit {
    override fun invoke(obtained: Boolean) {
        listener.consentGatheringComplete(obtained)
    }
}
