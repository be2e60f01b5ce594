/*
 * Observer that passes each unhandled string event to the fragment's openEditor, skipping null
 * events and null content.
 */
package com.dalsario.allmelo.ui.fragments.addon

import com.dalsario.allmelo.ui.Event

class OpenEditorObserver(private val fragment: AddonFragment) : (Event<String>?) -> Unit {
    override fun invoke(event: Event<String>?) {
        event?.contentIfNotHandled?.let {
            fragment.openEditor(it)
        }
    }
}
