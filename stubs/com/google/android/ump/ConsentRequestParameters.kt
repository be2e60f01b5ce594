// Stand-in for the consent SDK's ConsentRequestParameters: carries the under-age-of-consent tag.
package com.google.android.ump

class ConsentRequestParameters private constructor(val isTagForUnderAgeOfConsent: Boolean) {
    class Builder {
        private var tagForUnderAgeOfConsent = false

        fun setTagForUnderAgeOfConsent(underAge: Boolean) = apply { tagForUnderAgeOfConsent = underAge }

        fun build() = ConsentRequestParameters(tagForUnderAgeOfConsent)
    }
}
