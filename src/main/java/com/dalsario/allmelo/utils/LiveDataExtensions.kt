package com.dalsario.allmelo.utils

import androidx.lifecycle.MutableLiveData
import com.dalsario.allmelo.ui.Event

/**
 * Posts the value wrapped in a new Event.
 */
fun <T> MutableLiveData<Event<T>>.changeValue(value: T) {
    // postValue works from any thread. Several posts before the main thread runs keep only the
    // last.
    postValue(Event(value))
}
