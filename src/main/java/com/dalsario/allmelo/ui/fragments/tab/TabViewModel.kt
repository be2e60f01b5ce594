/*
 * Holds the paged list for one category and loads it through the repository's DAO. On the first
 * bind, it counts the category's addons asynchronously and then loads the first page; later binds
 * only drop ads. Each page asks for up to 10 addons, offset by the number of addons already held.
 * appendItems adds the result to items, republishes the whole list and clears both progress flags.
 */
package com.dalsario.allmelo.ui.fragments.tab

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.db.Addon
import com.dalsario.allmelo.model.db.Category
import com.dalsario.allmelo.model.repositories.DatabaseRepository
import com.dalsario.allmelo.ui.BaseFragmentViewModel
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel
import kotlin.Triple

class TabViewModel(
        private val database: DatabaseRepository
) : BaseFragmentViewModel() {

    /**
     * аддоны крепятся постепенно (постранично)
     */
    private val anyDataSource = MutableLiveData<List<Any>>()
    val anyData: LiveData<List<Any>> = anyDataSource
    private val progressSource = MutableLiveData<Boolean>()
    val isFirstProgress: LiveData<Boolean> = progressSource
    /**
     * Backing list for anyDataSource; the same instance is posted on every update.
     */
    private val items = ArrayList<Any>()

    var category: Category? = null
    /**
     * Total addons in the category from countByCategory; loading stops once this many addons are
     * held.
     */
    private var totalCount = 0

    fun bind(category: Category) {
        this.category = category
        // anyData is still null only before the first appendItems, so a later bind on the same
        // instance skips the count and the reload.
        if (isFirstBind()) {
            runAsync(
                database.addonsDao.countByCategory(category.name),
                {
                    totalCount = it
                    loadWithOffset(category.name, totalCount)
                }
            )
        } else {
            clearAds()
        }
    }

    fun clearAds() {
        if (BillingManager.purchased) {
            // The addons are copied first because items is cleared before they are appended back;
            // with 3 addons and 1 other entry, the 3 addons remain and are republished.
            items.toList().filterIsInstance<Addon>().also {
                items.clear()
                appendItems(it)
            }
        }
    }

    private fun appendItems(elements: List<Any>) {
        if (elements.isNotEmpty()) {
            items.addAll(elements)
        }
        // Posted even for an empty page, so observers still see loading end.
        anyDataSource.postValue(items)
        progressSource.postValue(false)
        progress(false)
    }

    fun isFirstBind(): Boolean {
        // The flag is set when nothing is loaded yet, including an empty list, but the return
        // checks only for null: an empty published list counts as already bound.
        progressSource.postValue(anyData.value.isNullOrEmpty())
        return anyData.value == null
    }

    fun onClickAddon(addon: Addon) {
        val options = NavOptions.Builder()
                .setEnterAnim(R.anim.fade_in)
                .setExitAnim(R.anim.fade_out)
                .setPopEnterAnim(R.anim.fade_in)
                .setPopExitAnim(R.anim.fade_out)
                .build()
        val bundle = Bundle()
        bundle.putParcelable(AddonViewModel.KEY_ADDON, addon)
        // Uses 2 when category?.rewardCount yields null, for example before bind.
        bundle.putInt(AddonViewModel.KEY_REWARD_COUNT, category?.rewardCount ?: 2)
        startFragment(Triple(R.id.nav_fragment_addon, bundle, options))
    }

    fun loadNext() {
        category?.let {
            loadWithOffset(it.name, totalCount)
        }
    }

    fun loadWithOffset(category: String, maxCount: Int) {
        // Prevents overlapping requests, since the scroll listener can call loadNext again while a
        // page is loading.
        if (isProgressEnabled) {
            return
        }
        // Only Addon entries set the offset, so other entries do not shift paging; with 20 addons
        // held, the query asks for 10 starting at 20.
        val countInCurrentProgress: Int = items.count { item -> item is Addon }
        // With 37 addons in the category, loading stops after pages of 10, 10, 10 and 7.
        if (countInCurrentProgress == maxCount) {
            return
        }
        progress(true)
        // appendItems clears progress on success, and the third lambda clears it on failure, so a
        // later loadNext can request the same page again.
        runAsync(
            database.addonsDao.getRanged(
                category, 10, countInCurrentProgress
            ), { appendItems(it) },
            { progress(false) }
        )
    }
}
