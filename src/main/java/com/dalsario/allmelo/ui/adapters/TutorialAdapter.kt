/*
 * Pages ItemTutorial entries in a ViewPager. Each page inflates a ModelTutorialBinding, binds the
 * item and adds the root to the container.
 */
package com.dalsario.allmelo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.dalsario.allmelo.databinding.ModelTutorialBinding
import com.dalsario.allmelo.model.entities.ItemTutorial

class TutorialAdapter(private val list: List<ItemTutorial>) : PagerAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Inflated with no parent, so the layout_ attributes on the root in the XML are not turned
        // into layout params.
        val binding = ModelTutorialBinding.inflate(LayoutInflater.from(container.context))
        binding.item = list[position]

        val layout = binding.root
        // Pushes the item into the views now, before the page is added and measured.
        binding.executePendingBindings()

        container.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? ConstraintLayout)?.let {
            container.removeView(`object`)
        }
    }
}
