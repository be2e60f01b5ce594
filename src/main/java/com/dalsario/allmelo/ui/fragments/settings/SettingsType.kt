/*
 * Rows of the settings screen, each mapped to a destination by SettingsViewModel.
 */
package com.dalsario.allmelo.ui.fragments.settings

enum class SettingsType {
    HELP,
    SUBSCRIPTION_INFO,
    PRIVACY_POLICY,
    TERMS_OF_USE
}
