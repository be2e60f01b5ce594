package unnamed

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalsario.allmelo.ui.fragments.help.HelpFragment

/**
 * Once the tutorial pages are in the pager, the dots follow it and the next and back buttons
 * turn its pages (the dots indicator needs the adapter to be set first).
 */
class TutorialPagerChangeListener(
    private val fragment: HelpFragment,
    private val pager: ViewPager,
) : ViewPager.OnAdapterChangeListener {
    override fun onAdapterChanged(viewPager: ViewPager, oldAdapter: PagerAdapter?, newAdapter: PagerAdapter?) {
        // Removing the adapter leaves the earlier listeners in place.
        if (newAdapter == null) return
        // Skipped once the fragment's binding is gone.
        val binding = fragment.binding ?: return
        binding.dotsPagerIndicator.setViewPager(pager)
        // There is no bounds check. ViewPager clamps the item, so pressing past either end turns
        // nothing.
        binding.btnNextTutorial.setOnClickListener { pager.currentItem = pager.currentItem + 1 }
        binding.btnBackTutorial.setOnClickListener { pager.currentItem = pager.currentItem - 1 }
    }
}
