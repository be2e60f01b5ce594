/*
 * Pages a list of image strings in a ViewPager. Each page inflates preview_item, and Glide loads
 * the string into its image view with a cross-fade.
 */
package com.dalsario.allmelo.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.dalsario.allmelo.R

class PreviewAdapter(private val list: List<String>) : PagerAdapter() {
    override fun getCount(): Int {
        return list.size
    }

    /**
     * instantiateItem returns the page view as its key, so a page matches its key by equality with
     * that same view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val layoutInflater = LayoutInflater.from(context)
        // Uses attachToRoot false because the view is added to the container explicitly below.
        val view = layoutInflater.inflate(R.layout.preview_item, container, false)
        val imageView = view.findViewById<ImageView>(R.id.pager_item_image)
        Glide.with(context)
            .load(list[position])
            .transition(DrawableTransitionOptions().crossFade())
            .into(imageView)

        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (`object` as? ImageView)?.let {
            container.removeView(`object`)
        }
    }
}
