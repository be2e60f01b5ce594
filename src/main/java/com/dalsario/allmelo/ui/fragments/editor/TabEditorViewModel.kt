/*
 * Holds two preview lists and a one-shot open-editor event for TabEditorFragment. bind starts an
 * asynchronous asset load for each list that is null or empty. Each load goes to a
 * MelmodListCallback marked 0 or 1. Tapping a preview posts its file path wrapped in an Event.
 */
package com.dalsario.allmelo.ui.fragments.editor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.BaseViewModel
import com.dalsario.allmelo.ui.Event
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable
import unnamed.AssetLoadCallable
import unnamed.MelmodListCallback

class TabEditorViewModel(val resources: ResourceManager) : BaseViewModel() {

    /**
     * Public, so code outside this class can set it; livings is its read-only view.
     */
    val mutableLivingsSource = MutableLiveData<List<PreviewData>>()
    val livings: LiveData<List<PreviewData>> = mutableLivingsSource

    val mutableMiscsSource = MutableLiveData<List<PreviewData>>()
    val miscs: LiveData<List<PreviewData>> = mutableMiscsSource

    /**
     * Private, so only onClickMelPreview emits events.
     */
    private val openEditorSource = MutableLiveData<Event<String>>()
    val openEditorEvent: LiveData<Event<String>> = openEditorSource

    fun bind() {
        // Skips the load when the list already has items, so calling bind again does not reload
        // it.
        if (mutableMiscsSource.value.isNullOrEmpty())
            runAsync(
                Single.fromCallable(
                    AssetLoadCallable(
                        11,
                        this,
                        "mods/miscs"
                    ) as Callable<MutableList<PreviewData>>
                ), MelmodListCallback(this, 0))

        if (mutableLivingsSource.value.isNullOrEmpty())
            runAsync(
                Single.fromCallable(
                    AssetLoadCallable(
                        11,
                        this,
                        "mods/living"
                    ) as Callable<MutableList<PreviewData>>
                ), MelmodListCallback(this, 1))
    }

    fun onClickMelPreview(item: PreviewData) {
        // postValue can be called from any thread. If two paths are posted before observers run,
        // only the last one arrives.
        openEditorSource.postValue(Event(item.filePath))
    }

}
