/*
 * Lists four kinds of information: subscription info, terms of use, privacy policy and help.
 */
package com.dalsario.allmelo.model.entities

enum class InfoType {
    SUBSCRIPTION_INFO, TERMS_OF_USE, PRIVACY_POLICY, HELP
}
