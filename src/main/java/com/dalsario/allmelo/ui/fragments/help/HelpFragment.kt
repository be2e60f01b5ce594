/*
 * Shows the help tutorial in a pager bound to a HelpViewModel, with a banner for users who have
 * not purchased. onCreateView inflates the binding. onViewCreated registers base observers, binds
 * the view model and sets up the pager. onDestroyView clears the observers and drops the binding.
 * Reaching the last pager page asks the view model to close the screen.
 */
package com.dalsario.allmelo.ui.fragments.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsario.allmelo.databinding.FragmentHelpBinding
import com.dalsario.allmelo.model.ads.BannerLoader
import com.dalsario.allmelo.model.ads.InitializerAds
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.ui.fragments.BaseFragment
import com.dalsario.allmelo.utils.onPageSelectedCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.TutorialPagerChangeListener

class HelpFragment : BaseFragment() {
    var binding: FragmentHelpBinding? = null
    private val viewModelLazy = viewModel<HelpViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentHelpBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModelLazy.value
        binding?.lifecycleOwner = requireActivity()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the registerBaseObservers call from onViewCreated. The binding is then nulled so
        // the released view is not kept.
        clearBaseObservers(viewModelLazy.value)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBaseObservers(viewModelLazy.value)
        viewModelLazy.value.bind()

        if (!BillingManager.purchased) {
            // Exactly one banner is prepared: the Yan loader with yandexBanner when
            // isRussianCountry holds, otherwise the Admob loader with googleBanner.
            if (with(InitializerAds) { requireActivity().isRussianCountry() }) {
                BannerLoader().prepareAndShowYan(requireActivity(), binding!!.yandexBanner)
            } else {
                BannerLoader().prepareAndShowAdmob(requireActivity(), binding!!.googleBanner)
            }
        }

        binding?.viewPagerTutorial?.let { pager ->
            pager.addOnAdapterChangeListener(TutorialPagerChangeListener(this, pager))
            pager.onPageSelectedCallback { position ->
                // leave the tutorial once its last page is reached
                if (position == (pager.adapter?.count ?: 0) - 1) {
                    viewModelLazy.value.closeCurrentScreen()
                }
            }
        }
    }

    companion object {
        const val START_PAGE = 0
    }
}
