/*
 * Copies an unhandled pair event into the fragment's selection fields, taking the first value as
 * start and the second as end.
 */
package com.dalsario.allmelo.ui.fragments.addon

import com.dalsario.allmelo.ui.Event

class SelectionObserver(private val fragment: AddonFragment) :
    (Event<Pair<Int, Int>>?) -> Unit {
    override fun invoke(event: Event<Pair<Int, Int>>?) {
        event?.contentIfNotHandled?.let {
            fragment.selectionStart = it.first
            fragment.selectionEnd = it.second
        }
    }
}
