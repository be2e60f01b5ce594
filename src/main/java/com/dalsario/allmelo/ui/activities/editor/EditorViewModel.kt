/*
 * Connects the editor screen to a Playground. Most LiveData streams are passed straight through
 * from the playground, while tab navigation and saving are handled here. start resets the save
 * state, selects the last tab (or tab 0) and then loads the path. Tab selection emits an openTab
 * event only once the playground's decoder exists, retrying every 100 ms until then. Clearing the
 * view model disposes of and destroys the playground.
 */
package com.dalsario.allmelo.ui.activities.editor

import android.graphics.Bitmap
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsario.allmelo.R
import com.dalsario.allmelo.ui.BaseViewModel
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.activities.editor.tabs.ImportAction
import com.dalsario.allmelo.ui.playground.DrawColliderParams
import com.dalsario.allmelo.ui.playground.DrawPointParams
import java.io.File

class EditorViewModel(private val playground: Playground) : BaseViewModel() {
    /**
     * The Triple holds the selected tab index, the destination id and an empty Bundle; wrapping it
     * in Event lets observers consume each request once.
     */
    private val _openTabData = MutableLiveData<Event<Triple<Int, Int, Bundle?>>>()
    val openTab: LiveData<Event<Triple<Int, Int, Bundle?>>> = _openTabData
    val hasHuman: LiveData<Boolean> = playground.hasHuman
    val prepare: LiveData<Boolean> = playground.prepare
    val mainTextureBitmap: LiveData<Array<Bitmap>> = playground.textureBitmaps
    val drawCollidersEvent: LiveData<Event<List<DrawColliderParams>>> = playground.drawCollidersEvent
    val drawGrabPositionEvent: LiveData<Event<DrawPointParams?>> = playground.drawGrabPositionEvent
    val clearGrabPositionEvent: LiveData<Event<Unit>> = playground.clearGrabPositionEvent
    val importEvent: LiveData<Event<ImportAction>> = playground.importEvent
    val clickablePartsEvent: LiveData<Event<Boolean>> = playground.clickablePartsEvent
    val openMyWorksEvent = MutableLiveData<Event<Unit>>()
    /**
     * True until the first successful save since start, so later saves pass true to exportMelmod.
     */
    private var initialState = true
    /**
     * -1 means no tab has been chosen yet; start then falls back to tab 0, otherwise it reopens
     * the last tab.
     */
    private var tabIndex = -1
    private var fromWork = false

    /**
     * Maps 1–4 to their tab destinations and any other value to item settings, e.g. 3 gives
     * properties and 7 gives item settings; the event carries the stored tabIndex, not the
     * argument.
     */
    private fun navigateToTab(index: Int) {
        if (playground.decoder != null) {
            val mainTabId = when (index) {
                1 -> {
                    R.id.nav_fragment_tab_texture
                }

                2 -> {
                    R.id.nav_fragment_tab_colliders
                }

                3 -> {
                    R.id.nav_fragment_tab_properties
                }

                4 -> {
                    R.id.nav_fragment_tab_human_settings
                }

                else -> {
                    R.id.nav_fragment_tab_item_settings
                }
            }
            _openTabData.value = Event(Triple(tabIndex, mainTabId, Bundle()))
        } else {
            // Decoder not ready yet, retry shortly
            this.postDelayed({
                navigateToTab(index)
            }, 100)
        }
    }

    /**
     * Frees the playground before the base class clears. The playground is shared, so it is
     * also reset: the next editor session loads its own mod.
     */
    override fun onCleared() {
        playground.dispose()
        playground.destroy()
        super.onCleared()
    }

    fun onClickSave() {
        // The flag is true after an earlier save or when the mod came from a work; e.g. the first
        // save of a new mod gives !true || false = false.
        runAsync(
            playground.exportMelmod(!initialState || fromWork),
            { path ->
                // Later saves write over the work just saved, under its file's name.
                initialState = false
                playground.setName(File(path).nameWithoutExtension)
                openMyWorksEvent.value = Event(Unit)
            },
            { showSnackBar(R.string.message_error_save) }
        )
    }

    fun onBackPressed() {
        this.postDelayed({ }, 200)
    }

    fun onSelectTab(index: Int) {
        // A negative index changes neither tabIndex nor the shown tab.
        if (index < 0) {
            return
        }
        tabIndex = index
        navigateToTab(tabIndex)
    }

    fun onSelectPartIndex(index: Int) {
        playground.onSelectPart(index)
    }

    fun onResulImport(importAction: ImportAction, path: String) {
        if (importAction == ImportAction.ICON) {
            playground.onResultImportIcon(path)
        } else if (importAction == ImportAction.TEXTURE || importAction == ImportAction.FIRST_TEXTURE) {
            playground.onResultImportFirstTexture(path)
        } else if (importAction == ImportAction.SECOND_TEXTURE) {
            playground.onResultImportSecondTexture(path)
        } else if (importAction == ImportAction.THIRD_TEXTURE) {
            playground.onResultImportThirdTexture(path)
        } else if (importAction == ImportAction.GLOW_TEXTURE) {
            playground.onResultImportGlowTexture(path)
        }
    }

    fun start(path: String?, hasFromWork: Boolean = false) {
        fromWork = hasFromWork
        initialState = true
        // Selected before load: navigateToTab keeps retrying until playground.decoder is set, so
        // the tab event waits for it.
        onSelectTab(if (tabIndex > -1) tabIndex else 0)
        playground.load(path)
    }
}
