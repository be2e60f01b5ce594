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

class TabEditorViewModel(val resources: ResourceManager) : BaseViewModel() {

    private val livingsSource = MutableLiveData<List<PreviewData>>()
    val livings: LiveData<List<PreviewData>> = livingsSource

    private val miscsSource = MutableLiveData<List<PreviewData>>()
    val miscs: LiveData<List<PreviewData>> = miscsSource

    private val openEditorSource = MutableLiveData<Event<String>>()
    val openEditorEvent: LiveData<Event<String>> = openEditorSource

    fun bind() {
        // Loads only while the list is empty or unset, so rotation does not reload assets.
        if (miscsSource.value.isNullOrEmpty())
            runAsync(
                Single.fromCallable(
                    AssetLoadCallable(
                        11,
                        this,
                        "mods/miscs"
                    ) as Callable<MutableList<PreviewData>>
                ), { previews: MutableList<PreviewData> ->
                    miscsSource.postValue(
                        previews
                    )
                })

        // Same guard for the living list, loaded independently of miscs.
        if (livingsSource.value.isNullOrEmpty())
            runAsync(
                Single.fromCallable(
                    AssetLoadCallable(
                        11,
                        this,
                        "mods/living"
                    ) as Callable<MutableList<PreviewData>>
                ), { previews: MutableList<PreviewData> ->
                    livingsSource.postValue(
                        previews
                    )
                })
    }

    fun onClickMelPreview(item: PreviewData) {
        // Wrapping the path in an Event lets the fragment consume it once.
        openEditorSource.postValue(Event(item.filePath))
    }

}
