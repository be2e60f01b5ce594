/*
 * Exposes a Playground's item fields as LiveData and routes every user edit back through
 * Playground setters. bind() needs a decoder. It posts the type list and the category list for the
 * current type each time it runs. On its first call only, it seeds the name and custom category
 * from the decoder. Changing the type reposts categories, because the category list depends on the
 * type.
 */
package com.dalsario.allmelo.ui.activities.editor.tabs.itemsettings

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsario.allmelo.model.playground.decoder.MelmodDecoder
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.activities.editor.Playground
import com.dalsario.allmelo.ui.activities.editor.tabs.ImportAction
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.ShowMode
import java.util.Locale

class TabItemSettingsViewModel(private val playground: Playground) : ViewModel() {
    val name: LiveData<String> = playground.name
    val iconBitmap: MutableLiveData<Bitmap> = playground.iconBitmap
    val type: LiveData<String> = playground.type
    val category: LiveData<String> = playground.category
    val customCategory: LiveData<String> = playground.customCategory
    private val mutableHasCustomCategory = MutableLiveData<Boolean>()
    val hasCustomCategory: LiveData<Boolean> = mutableHasCustomCategory
    private val mutableTypeEntries = MutableLiveData<Event<Pair<Array<String>, String>>>()
    val typeEntries: LiveData<Event<Pair<Array<String>, String>>> = mutableTypeEntries
    private val mutableCategoryEntries = MutableLiveData<Event<Pair<Array<String>, String>>>()
    val categoryEntries: LiveData<Event<Pair<Array<String>, String>>> = mutableCategoryEntries

    /**
     * Limits the decoder seeding to one bind() call per view model, so binding a recreated view
     * doesn't overwrite edits already made.
     */
    private var bound = false

    fun bind() {
        // Without a decoder, no entries are posted and nothing is seeded.
        val decoder = playground.decoder ?: return
        playground.showColliders(ShowMode.NONE)

        // Preselects the current type, or else the first type; if both are absent, no type event
        // is posted.
        val types = playground.getTypes()
        (playground.getCurrentType() ?: types.firstOrNull())?.let { currentType ->
            mutableTypeEntries.postValue(
                Event(
                    Pair(
                        types, currentType
                    )
                )
            )
        }
        postCategoryEntries()

        if (bound) return

        bound = true

        onChangeName(decoder.name)
        onChangeCustomCategory(decoder.customCategory)
    }

    override fun onCleared() {
        bound = false
        super.onCleared()
    }

    fun onClickLoadIcon() {
        playground.importEvent.postValue(Event(ImportAction.ICON))
    }

    fun onChangeType(text: String) {
        // Ignores reselecting the current type, so the category list isn't reposted and the
        // category spinner isn't rebuilt.
        if (playground.type.value == text) return
        playground.setType(text)

        postCategoryEntries()
    }

    fun onChangeCategory(text: String) {
        playground.setCategory(text)
        mutableHasCustomCategory.value = MelmodDecoder.hasCustomCategory(text)
    }

    fun onChangeCustomCategory(text: String) {
        playground.setCustomCategory(text)
    }

    fun onChangeName(text: String) {
        // Stores the name uppercased under Locale.ROOT, so "bass" becomes "BASS" whatever the
        // device locale is.
        playground.setName(text.uppercase(Locale.ROOT))
    }

    private fun postCategoryEntries() {
        // Posts nothing when there is no current type.
        val type = playground.getCurrentType() ?: return
        val categories = playground.getCategoriesAtType(type)
        mutableCategoryEntries.postValue(
            Event(
                Pair(
                    categories,
                    playground.getCurrentCategory() ?: categories.firstOrNull() ?: return
                )
            )
        )
    }
}
