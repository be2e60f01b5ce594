/*
 * Turns SearchView typing into an Observable that emits each text change and completes on submit.
 * After completion, PublishSubject drops further changes.
 */
package com.dalsario.allmelo.utils

import androidx.appcompat.widget.SearchView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

fun SearchView.observeSubject(): Observable<String> {
    val subject = PublishSubject.create<String>()
    val listener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String?): Boolean {
            subject.onComplete()
            return true
        }

        override fun onQueryTextChange(text: String): Boolean {
            subject.onNext(text)
            return true
        }
    }
    // This replaces any listener set earlier on the view.
    setOnQueryTextListener(listener)
    return subject
}
