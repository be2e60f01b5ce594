package com.dalsario.allmelo.ui.fragments.help

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.entities.ItemTutorial
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.BaseFragmentViewModel

class HelpViewModel(private val preferences: PreferencesRepository): BaseFragmentViewModel() {
    private val tutorialItemsData = MutableLiveData<List<ItemTutorial>>()
    val tutorialItems: LiveData<List<ItemTutorial>> = tutorialItemsData

    fun bind() {
        // Tutorial items are published only when the stored utils data has them; otherwise the list
        // stays unset.
        runAsync(preferences.utilsData) {
            if (it.tutorial != null) {
                tutorialItemsData.value = preferences.getTutorialItems()
            }
        }
    }

    // Leaves the tutorial and returns to the screen that opened it
    fun closeCurrentScreen() {
        popBackFragment(Pair(R.id.nav_fragment_help, true))
    }
}
