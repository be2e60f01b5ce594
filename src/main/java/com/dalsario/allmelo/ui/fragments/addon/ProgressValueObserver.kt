/*
 * Forwards each unhandled integer event to the stored progress dialog; nothing happens while no
 * dialog is stored.
 */
package com.dalsario.allmelo.ui.fragments.addon

import com.dalsario.allmelo.ui.Event

class ProgressValueObserver(private val fragment: AddonFragment) : (Event<Int>?) -> Unit {
    override fun invoke(event: Event<Int>?) {
        event?.contentIfNotHandled?.let { value ->
            fragment.progressDialog?.setProgress(value)
        }
    }
}
