/*
 * Shows a snack bar with the event's message and a "show" action, whose FileExportCallback is
 * built with code 1, the fragment and the path from the pair's second value.
 */
package com.dalsario.allmelo.ui.fragments.addon

import com.dalsario.allmelo.R
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.utils.showSnackBarAction
import unnamed.FileExportCallback

class SnackBarObserver(private val fragment: AddonFragment) : (Event<Pair<String, String>>?) -> Unit {
    override fun invoke(event: Event<Pair<String, String>>?) {
        event?.contentIfNotHandled?.let {
            val message = it.first
            val path = it.second
            // The snack bar is skipped when the binding or its root is null.
            fragment.binding?.root?.let { root ->
                root.showSnackBarAction(
                    message,
                    fragment.resources.getString(R.string.text_show),
                    FileExportCallback(1, fragment, path),
                )
            }
        }
    }
}
