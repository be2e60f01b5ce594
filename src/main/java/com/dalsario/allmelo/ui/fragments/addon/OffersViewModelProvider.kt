/*
 * Function object that resolves OffersViewModel through Koin on behalf of the held fragment,
 * forwarding the stored qualifier, owner definition and optional parameters on every invoke.
 */
package com.dalsario.allmelo.ui.fragments.addon

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.dalsario.allmelo.ui.dialogs.offers.OffersViewModel
import org.koin.androidx.viewmodel.ViewModelOwnerDefinition
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OffersViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: ViewModelOwnerDefinition,
    private val parameters: ParametersDefinition?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The class is fixed to OffersViewModel, so the return type is that model even though the
        // signature only promises ViewModel.
        return fragment.getViewModel(qualifier, owner = owner, clazz = OffersViewModel::class, parameters = parameters)
    }
}
