/*
 * Gives a ViewPager2 one TabFragment per Category, in list order; FragmentStateAdapter creates
 * each fragment when it is needed.
 */
package com.dalsario.allmelo.ui.adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsario.allmelo.model.db.Category
import com.dalsario.allmelo.ui.fragments.tab.TabFragment

class TabFragmentAdapter(fragment: Fragment, private val tabs: List<Category>) : FragmentStateAdapter(fragment) {
    override fun getItemCount() = tabs.size
    override fun createFragment(position: Int) = TabFragment.newInstance(tabs[position])
}
