/*
 * Shows one information text chosen by the fragment arguments, bound to an InfoViewModel, with a
 * banner for users who have not purchased. onCreateView inflates the binding. onViewCreated
 * registers base observers and passes the arguments to the view model. onDestroyView clears those
 * observers and drops the binding.
 */
package com.dalsario.allmelo.ui.fragments.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsario.allmelo.databinding.FragmentInfoBinding
import com.dalsario.allmelo.model.ads.BannerLoader
import com.dalsario.allmelo.model.ads.InitializerAds
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.ui.fragments.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class InfoFragment : BaseFragment() {
    private var binding: FragmentInfoBinding? = null

    private val viewModelLazy = viewModel<InfoViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentInfoBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModelLazy.value
        binding?.lifecycleOwner = requireActivity()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearBaseObservers(viewModelLazy.value)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBaseObservers(viewModelLazy.value)
        // The arguments are passed as received. A null bundle leaves info unset, and a bundle
        // without the index key selects the first entry, terms of use.
        viewModelLazy.value.bind(arguments)

        // The banner choice matches HelpFragment: nothing once purchased, otherwise one loader
        // picked by isRussianCountry.
        if (!BillingManager.purchased) {
            if (with(InitializerAds) { requireActivity().isRussianCountry() }) {
                BannerLoader().prepareAndShowYan(requireActivity(), binding!!.yandexBanner)
            } else {
                BannerLoader().prepareAndShowAdmob(requireActivity(), binding!!.googleBanner)
            }
        }
    }
}
