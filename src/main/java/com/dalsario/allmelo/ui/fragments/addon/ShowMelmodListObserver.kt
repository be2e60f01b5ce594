/*
 * Shows a MelmodListDialog for each unhandled list of PreviewData.
 */
package com.dalsario.allmelo.ui.fragments.addon

import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.dialogs.MelmodListDialog
import unnamed.AddonItemCallback
import unnamed.NoOpCallback

class ShowMelmodListObserver(private val fragment: AddonFragment) :
    (Event<List<PreviewData>>?) -> Unit {
    override fun invoke(event: Event<List<PreviewData>>?) {
        event?.contentIfNotHandled?.let {
            // Passes false as the flag, an AddonItemCallback built with code 0 in the first slot
            // and the no-op callback in the second, unlike the variant that passes two active
            // callbacks.
            MelmodListDialog(
                fragment.requireActivity(),
                false,
                it,
                AddonItemCallback(fragment, 0),
                NoOpCallback.INSTANCE,
            ).show()
        }
    }
}
