/*
 * Shows or hides the fragment's progress dialog from an unhandled Boolean event: false dismisses
 * the stored dialog if there is one, true creates a new one.
 */
package com.dalsario.allmelo.ui.fragments.addon

import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.dialogs.ProgressDialog

class ProgressDialogVisibilityObserver(private val fragment: AddonFragment) : (Event<Boolean>?) -> Unit {
    override fun invoke(event: Event<Boolean>?) {
        event?.contentIfNotHandled?.let {
            if (!it) {
                fragment.progressDialog?.dismiss()
            } else {
                // The new dialog is stored on the fragment, where ProgressValueObserver and
                // ShareObserver reach it.
                fragment.progressDialog = ProgressDialog(fragment.requireActivity())
                fragment.progressDialog?.show()
            }
        }
    }
}
