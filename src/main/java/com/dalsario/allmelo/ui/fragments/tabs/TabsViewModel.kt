/*
 * Loads the category list from the database for the tabs screen and exposes it as observable
 * LiveData wrapped in Event.
 */
package com.dalsario.allmelo.ui.fragments.tabs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsario.allmelo.model.db.Category
import com.dalsario.allmelo.model.repositories.DatabaseRepository
import com.dalsario.allmelo.ui.BaseFragmentViewModel
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.utils.changeValue
import io.reactivex.rxjava3.core.Single

class TabsViewModel(private val database: DatabaseRepository) : BaseFragmentViewModel() {

    /**
     * Wrapped in Event; the fragment peeks it, so each new view gets the loaded list.
     */
    private val tabsLiveData: MutableLiveData<Event<List<Category>>> = MutableLiveData()

    fun bind() {
        // Loads only once per view model, so a recreated view that calls bind again reuses the
        // list already held.
        if (tabsLiveData.value == null)
            // runAsync passes the query result to changeValue on tabsLiveData.
            runAsync(database.categoryDao.getAll() as Single<List<Category>>, tabsLiveData::changeValue)
    }

    /**
     * Read-only view of tabsLiveData, so the fragment can observe it but cannot set it.
     */
    val tabs: LiveData<Event<List<Category>>>
        get() = tabsLiveData

}
