// Stand-in for the consent SDK's ConsentInformation: every update succeeds and ads may be requested.
package com.google.android.ump

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * Every update succeeds, on the main thread, and ads may always be requested here, unlike the
 * consent SDK, whose update can fail and whose answers depend on the user's consent.
 */
class ConsentInformation internal constructor() {
    val privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.NOT_REQUIRED
    val isConsentFormAvailable = false

    fun canRequestAds() = true

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        Handler(Looper.getMainLooper()).post { onSuccess.onConsentInfoUpdateSuccess() }
    }

    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }
}
