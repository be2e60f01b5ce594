/*
 * Shows two lists of previews backed by TabEditorViewModel and opens an editor for a tapped item.
 * onViewCreated wires it all up in order: it observes the open event, shows a banner unless a
 * purchase is recorded, gives each list an adapter that sends taps to onClickMelPreview, and
 * finally calls bind. A tap comes back as an Event, and any content that contentIfNotHandled
 * returns is posted to the main looper as an OpenEditorRunnable.
 */
package com.dalsario.allmelo.ui.fragments.editor

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsario.allmelo.databinding.FragmentEditorBinding
import com.dalsario.allmelo.model.ads.BannerLoader
import com.dalsario.allmelo.model.ads.InitializerAds
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.ui.activities.main.MainListener
import com.dalsario.allmelo.ui.adapters.MelPreviewAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.OpenEditorRunnable

class TabEditorFragment : Fragment() {

    private val viewModel by viewModel<TabEditorViewModel>()
    /**
     * Set only when the host activity implements MainListener; otherwise it stays null and safe
     * calls through it do nothing.
     */
    private var mainListener: MainListener? = null
    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses in onViewCreated depend on
     * that order.
     */
    private var binding: FragmentEditorBinding? = null
    private var bannerLoader: BannerLoader? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainListener)
            mainListener = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View { // Inflate the layout for this fragment
        binding = FragmentEditorBinding.inflate(inflater)
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = requireActivity()
        return binding!!.root
    }

    override fun onDestroyView() {
        viewModel.openEditorEvent.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
        // Cleared after super so the fragment holds no view once it is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posting runs the runnable on a later main-loop pass, outside the LiveData dispatch.
        viewModel.openEditorEvent.observe(viewLifecycleOwner, { event ->
            event?.contentIfNotHandled?.let { path ->
                Handler(Looper.getMainLooper()).post(
                    OpenEditorRunnable(
                        this,
                        path
                    )
                )
            }
        })

        // The activity's isRussianCountry check picks which of two banner views gets filled.
        if (!BillingManager.purchased) {
            bannerLoader = BannerLoader()
            if (with(InitializerAds) { requireActivity().isRussianCountry() }) bannerLoader?.prepareAndShowYan(
                requireActivity(),
                binding!!.yandexBanner
            )
            else bannerLoader?.prepareAndShowAdmob(requireActivity(), binding!!.googleBanner)
        }

        // Each list gets its own adapter, and both send taps to the same handler.
        binding?.recyclerViewMisc?.adapter =
            MelPreviewAdapter { viewModel.onClickMelPreview(it) }
        binding?.recyclerViewLiving?.adapter =
            MelPreviewAdapter { viewModel.onClickMelPreview(it) }
        // bind only loads lists that are still empty, so a recreated view reuses data the view
        // model already holds.
        viewModel.bind()
    }

    // Buyers get the action right away, everyone else after an interstitial ad
    private fun showInterstitial(action: () -> Unit) {
        if (BillingManager.purchased)
            action()
        else
            mainListener?.showInterstitial(requireActivity(), action)
    }

}
