/*
 * Adds progress, title and navigation signals to the base view model. Callers invoke progress,
 * setTitle, startFragment or popBackFragment, and each one posts a wrapped value to a private
 * MutableLiveData that is exposed read-only for an observer to act on. Progress is kept both as a
 * plain Boolean state and as an Event, and every change is also copied into the companion flag
 * shared by all instances.
 */
package com.dalsario.allmelo.ui

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavOptions

abstract class BaseFragmentViewModel : BaseViewModel() {

    private val error = MutableLiveData(false)
    private val progress = MutableLiveData(false)
    private val progressEvent = MutableLiveData<Event<Boolean>>()
    /**
     * Holds Any? so that one stream carries either a string resource id or a literal String from
     * the two setTitle overloads.
     */
    private val title = MutableLiveData<Event<Any?>>()
    /**
     * Triple of destination id, optional arguments and optional NavOptions, passed through
     * unchanged.
     */
    private val openFragmentEvent = MutableLiveData<Event<Triple<Int, Bundle?, NavOptions?>>>()
    private val popBackFragmentEvent = MutableLiveData<Event<Pair<Int, Boolean>>>()

    val openFragment: LiveData<Event<Triple<Int, Bundle?, NavOptions?>>>
        get() = openFragmentEvent
    val popBackFragment: LiveData<Event<Pair<Int, Boolean>>>
        get() = popBackFragmentEvent
    val titleEvent: LiveData<Event<Any?>>
        get() = title
    val isError: LiveData<Boolean>
        get() = error
    val isProgress: LiveData<Boolean>
        get() = progress
    val isProgressEvent: LiveData<Event<Boolean>>
        get() = progressEvent

    /**
     * Reads the current value, so right after progress() is called from a background thread it can
     * still report the old state until the post lands.
     */
    val isProgressEnabled: Boolean
        get() = progress.value ?: false
    fun progress(state: Boolean) {
        progress.postValue(state)
        progressEvent.postValue(Event(state))
        // Set synchronously, unlike the LiveData values, so it can lead isProgressEnabled briefly.
        isPrepare = state
    }
    fun setTitle(resId: Int) {
        title.postValue(Event(resId))
    }
    fun setTitle(title: String?) {
        this.title.postValue(Event(title))
    }
    fun startFragment(fragment: Triple<Int, Bundle?, NavOptions?>) {
        openFragmentEvent.postValue(Event(fragment))
    }
    fun popBackFragment(pair: Pair<Int, Boolean>) {
        popBackFragmentEvent.postValue(Event(pair))
    }

    companion object {
        // Shared flag holding the last progress state set by any fragment view model
        var isPrepare: Boolean = false
    }
}
