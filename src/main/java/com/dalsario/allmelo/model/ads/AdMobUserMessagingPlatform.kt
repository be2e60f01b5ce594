/*
 * Wraps the UMP ConsentInformation in a process-wide singleton. gatherConsent moves to the UI
 * thread and refreshes consent info. The result reaches the caller's listener through
 * ConsentCallbackAdapter as a single flag saying whether ads may be requested.
 */
package com.dalsario.allmelo.model.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * The constructor is private, so instances come only from getInstance.
 */
class AdMobUserMessagingPlatform private constructor(context: Context) {
    private val consentInformation: ConsentInformation

    init {
        this.consentInformation = UserMessagingPlatform.getConsentInformation(context)
    }

    interface OnConsentGatheringCompleteListener {
        fun consentGatheringComplete(obtained: Boolean)
    }

    /**
     * Reads the state cached by the last consent update, without making a network request.
     */
    val canRequestAds: Boolean
        get() = consentInformation.canRequestAds()

    fun isPrivacyOptionsRequired(): Boolean {
        return consentInformation.privacyOptionsRequirementStatus == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED
    }

    fun gatherConsent(
        activity: Activity,
        onConsentGatheringCompleteListener: OnConsentGatheringCompleteListener
    ) {
        Log.i("ONCREATE_MELON", "gatherConsent AdMobUserMessagingPlatform")
        activity.runOnUiThread {
            requestInfoUpdate(activity, ConsentCallbackAdapter(onConsentGatheringCompleteListener))
        }
    }

    /**
     * On success it reports canRequestAds as it stands after the update; on a failed update it
     * reports false. If building or sending the request throws, the exception is only printed and
     * available is never called.
     */
    fun requestInfoUpdate(activity: Activity, available: (Boolean)-> Unit) {
        try {
        val builder = ConsentRequestParameters.Builder()
        builder.setTagForUnderAgeOfConsent(false)
            val params = builder.build()
            consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                { available(canRequestAds) },
                { available(false) }
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Volatile makes an instance published inside the synchronized block visible to threads
         * that take the unlocked fast path.
         */
        @Volatile
        private var instance: AdMobUserMessagingPlatform? = null
        /**
         * Uses double-checked locking. The first caller's context is the one passed to UMP, and
         * contexts given on later calls are ignored.
         */
        fun getInstance(context: Context): AdMobUserMessagingPlatform {
            return instance ?: synchronized(this) {
                instance ?: AdMobUserMessagingPlatform(context).also { instance = it }
            }
        }
    }

}
