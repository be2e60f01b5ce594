// Stand-in for the consent SDK's ConsentForm: only its dismissed listener, as no form is ever shown here.
package com.google.android.ump

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}
