/*
 * Function object that, when invoked, builds a Koin ViewModelOwner from the held fragment, so view
 * models resolve in that fragment's scope.
 */
package com.dalsario.allmelo.ui.fragments.addon

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class AddonViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment)
    }
}
