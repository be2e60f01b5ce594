/*
 * Shows the database categories as swipeable tabs with a banner ad below them. onViewCreated sets
 * up the views and the tabs observer, then asks the view model to load. Each list the observer
 * receives is copied into tabList, which both the pager adapter and the tab mediator read by
 * position. The mediator is attached in onResume and detached in onPause, and all view references
 * are dropped in onDestroyView.
 */
package com.dalsario.allmelo.ui.fragments.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalsario.allmelo.databinding.FragmentTabsBinding
import com.dalsario.allmelo.model.ads.BannerLoader
import com.dalsario.allmelo.model.ads.InitializerAds
import com.dalsario.allmelo.model.db.Category
import com.dalsario.allmelo.ui.adapters.TabFragmentAdapter
import com.dalsario.allmelo.ui.adapters.transformers.ZoomOutPageTransformer
import com.dalsario.allmelo.ui.fragments.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.LinkedList

class TabsFragment : BaseFragment() {

    /**
     * Nullable so the view tree can be released in onDestroyView, while the fragment instance may
     * outlive its view.
     */
    private var binding: FragmentTabsBinding? = null
    private val viewModel: TabsViewModel by viewModel()
    /**
     * Filled in place by the tabs observer rather than replaced, so the adapter built on it in
     * onViewCreated keeps seeing the current list.
     */
    private val tabList = LinkedList<Category>()
    private var tabMediator: TabLayoutMediator? = null
    private var bannerLoader: BannerLoader? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabsBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.lifecycleOwner = requireActivity()
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearBaseObservers(viewModel)
        // Stops the tabs observer before the view goes away, together with the base observers
        // cleared just above.
        viewModel.tabs.removeObservers(viewLifecycleOwner)
        // Dropped with the view, so onPause and onResume do nothing until the next onViewCreated
        // builds a new mediator.
        tabMediator = null
        binding = null
    }

    override fun onPause() {
        // Detached while paused; onResume attaches it again.
        tabMediator?.takeIf { it.isAttached() }?.detach()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Also performs the first attach: the mediator built in onViewCreated starts detached, and
        // onResume runs after onViewCreated.
        if (tabMediator?.isAttached() == false) {
            tabMediator?.attach()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerBaseObservers(viewModel)
        // peekContent yields the tabs to every new view, so a fragment recreated after a
        // configuration change, whose tabList starts empty, fills it again.
        viewModel.tabs.observe(viewLifecycleOwner) { it?.peekContent()?.let { newTabs ->
            tabList.clear()
            tabList.addAll(newTabs)
            // Notifies the whole adapter because the list is swapped wholesale and no item-level
            // diff is computed.
            binding?.tabsPager?.adapter?.notifyDataSetChanged() }
        }

        binding?.run {
            tabLayout.run {
                tabMode = (TabLayout.MODE_SCROLLABLE)
                tabGravity = (TabLayout.GRAVITY_FILL)
            }
            tabsPager.run {
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                adapter = TabFragmentAdapter(this@TabsFragment, tabList)
                setPageTransformer(ZoomOutPageTransformer())
            }
            tabMediator = TabLayoutMediator(tabLayout, tabsPager) { tab, position ->
                    tab.text = tabList[position].name
                }
        }
        bannerLoader = BannerLoader()
        // The Yandex banner view is used when InitializerAds reports isRussianCountry for the
        // activity; otherwise the Google banner view is used.
        if (with(InitializerAds) { requireActivity().isRussianCountry() }) bannerLoader?.prepareAndShowYan(requireActivity() , binding!!.yandexBanner)
        else bannerLoader?.prepareAndShowAdmob(requireActivity() , binding!!.googleBanner)
        // Called last, so the observer and adapter already exist when the loaded list arrives.
        viewModel.bind()
    }

}
