/*
 * Turns a tapped settings row into a navigation request. Help opens its own destination, while the
 * other three rows open the shared info screen with an index in the bundle. Every request goes
 * through startFragment from the base view model with the same fade transitions.
 */
package com.dalsario.allmelo.ui.fragments.settings

import android.os.Bundle
import androidx.navigation.NavOptions
import com.dalsario.allmelo.R
import com.dalsario.allmelo.ui.BaseFragmentViewModel
import com.dalsario.allmelo.ui.fragments.info.InfoViewModel
import kotlin.Triple

class SettingsViewModel : BaseFragmentViewModel() {

    /**
     * Built once and reused for every request, fading both when pushing a screen and when popping
     * back.
     */
    private val navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()

    // Opens the info screen for the info model at the given index
    private fun openInfoFragment(infoIndex: Int) {
        val bundle = Bundle()
        bundle.putInt(InfoViewModel.KEY_INFO_RAW_ID, infoIndex)
        startFragment(Triple(R.id.nav_fragment_info, bundle, navOptions))
    }

    /**
     * The when is used as an expression, so it must cover every SettingsType; adding a constant
     * requires a new branch here.
     */
    fun onClickSettingsType(type: SettingsType) = when (type) {
        SettingsType.HELP -> {
            startFragment(Triple(R.id.nav_fragment_help, null, navOptions))
        }
        SettingsType.SUBSCRIPTION_INFO -> {
            openInfoFragment(InfoViewModel.SUBSCRIPTION_INFO)
        }
        SettingsType.PRIVACY_POLICY -> {
            openInfoFragment(InfoViewModel.PRIVACY_POLICY)
        }
        SettingsType.TERMS_OF_USE -> {
            openInfoFragment(InfoViewModel.TERMS_OF_USE)
        }
    }
}
