/*
 * Function object that, when invoked, builds a Koin ViewModelOwner from the held fragment, letting
 * offers view models resolve in its scope.
 */
package com.dalsario.allmelo.ui.fragments.addon

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class OffersViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment)
    }
}
