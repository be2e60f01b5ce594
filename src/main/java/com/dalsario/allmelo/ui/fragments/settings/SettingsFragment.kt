/*
 * Shows the settings screen by inflating a data-bound layout wired to SettingsViewModel and
 * registering the base observers once the view exists. It clears those observers when the view is
 * destroyed. It also fills one of two banner slots: when the country check from InitializerAds
 * passes, the Yandex banner is used, and otherwise the AdMob banner.
 */
package com.dalsario.allmelo.ui.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalsario.allmelo.databinding.FragmentSettingsBinding
import com.dalsario.allmelo.model.ads.BannerLoader
import com.dalsario.allmelo.model.ads.InitializerAds
import com.dalsario.allmelo.ui.fragments.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsFragment : BaseFragment() {
    private val settingsViewModel: SettingsViewModel by viewModel()

    private var binding: FragmentSettingsBinding? = null
    private var bannerLoader: BannerLoader? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        binding?.viewModel = settingsViewModel
        binding?.lifecycleOwner = requireActivity()
        // The binding was assigned just above, so it is non-null here; it lives only between
        // onCreateView and onDestroyView.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearBaseObservers(settingsViewModel)
        // Dropping the binding leaves the fragment holding no views; the !! uses in onViewCreated
        // depend on onCreateView having run first.
        binding = null
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBaseObservers(settingsViewModel)
        bannerLoader = BannerLoader()

        val activity = requireActivity()
        if (with(InitializerAds) { activity.isRussianCountry() }) {
            bannerLoader?.prepareAndShowYan(activity, binding!!.yandexBanner)
        } else {
            bannerLoader?.prepareAndShowAdmob(activity, binding!!.googleBanner)
        }
    }
}
