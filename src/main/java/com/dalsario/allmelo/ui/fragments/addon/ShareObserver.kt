/*
 * On an unhandled event, dismisses any stored progress dialog, then calls share with the activity,
 * the file, and the triple's two strings in order.
 */
package com.dalsario.allmelo.ui.fragments.addon

import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.utils.share
import java.io.File

class ShareObserver(private val fragment: AddonFragment) :
    (Event<Triple<File, String, String>>?) -> Unit {
    override fun invoke(event: Event<Triple<File, String, String>>?) {
        event?.contentIfNotHandled?.let {
            fragment.progressDialog?.dismiss()
            share(fragment.requireActivity(), it.first, it.second, it.third)
        }
    }
}
