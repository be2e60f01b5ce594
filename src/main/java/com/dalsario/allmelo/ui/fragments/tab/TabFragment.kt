/*
 * Shows one category's addons as a paged grid. The category arrives as a Parcelable argument set
 * by newInstance and is handed to TabViewModel.bind after the adapter and the endless-scroll
 * listener are attached; the listener calls loadNext. The view model's progress event toggles the
 * adapter's loading flag. Tapping an addon navigates through the view model, behind an
 * interstitial for users who have not purchased, and a billing change asks the view model to strip
 * ads from the list.
 */
package com.dalsario.allmelo.ui.fragments.tab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dalsario.allmelo.databinding.FragmentTabBinding
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.db.Category
import com.dalsario.allmelo.ui.activities.main.MainListener
import com.dalsario.allmelo.ui.adapters.AnyAdapter
import com.dalsario.allmelo.ui.fragments.BaseFragment
import com.dalsario.allmelo.utils.EndlessRecyclerListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class TabFragment : BaseFragment() {
    private val tabViewModel: TabViewModel by viewModel()

    /**
     * Set only when the host context implements MainListener; while it stays null, taps navigate
     * without an interstitial.
     */
    private var listener: MainListener? = null
    private var binding: FragmentTabBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainListener) {
            listener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTabBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = requireActivity()
        binding?.viewModel = tabViewModel
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearBaseObservers(tabViewModel)
        // This event is observed in onViewCreated outside registerBaseObservers, so it is removed
        // here as well.
        tabViewModel.isProgressEvent.removeObservers(viewLifecycleOwner)
        binding = null
    }

    override fun onUpdatedBillingState() {
        tabViewModel.clearAds()
    }

    // Runs the action right away for purchasers, otherwise after an interstitial
    // (or right away when there is no listener to show one)
    private fun hasShowInterstitial(action: () -> Unit) {
        if (BillingManager.purchased) {
            action()
        } else {
            // The ?: branch runs when the safe call yields null, which is the case when listener
            // is null.
            listener?.showInterstitial(requireActivity()) { action() } ?: action()
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBaseObservers(tabViewModel)
        tabViewModel.isProgressEvent.observe(viewLifecycleOwner, {
            it?.getContentIfNotHandled()?.let { isLoading ->
                (binding?.recyclerView?.adapter as? AnyAdapter)?.isLoading = isLoading
            }
        })

        binding?.recyclerView?.let { recyclerView->
            recyclerView.adapter = AnyAdapter { addon ->
                hasShowInterstitial { tabViewModel.onClickAddon(addon) }
            }
            (recyclerView.layoutManager as? GridLayoutManager)?.let {
                // The listener is added only when the layout manager is a GridLayoutManager;
                // otherwise no further pages are requested after the first.
                recyclerView.addOnScrollListener(EndlessRecyclerListener(it) { tabViewModel.loadNext() })
            }
        }

        // Without this argument the view model is never bound, category stays null, and loadNext
        // does nothing.
        arguments?.getParcelable<Category>(CATEGORY_KEY)?.let {
            tabViewModel.bind(it)
        }
    }

    companion object {
        private const val CATEGORY_KEY = "category_key"

        /**
         * Storing the category in the arguments lets onViewCreated read it back, including after
         * the system recreates the fragment.
         */
        fun newInstance(category: Category) = TabFragment().also {
            it.arguments = Bundle().also { bundle ->
                bundle.putParcelable(CATEGORY_KEY, category)
            }
        }
    }
}
