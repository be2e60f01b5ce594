/*
 * Shows a MelmodListDialog for each unhandled list of PreviewData, passing true as the flag and
 * filling both callback slots with AddonItemCallback instances for the fragment, built with codes
 * 1 and 2.
 */
package com.dalsario.allmelo.ui.fragments.addon

import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.dialogs.MelmodListDialog
import unnamed.AddonItemCallback

class ShowMelmodListWithCallbacksObserver(private val fragment: AddonFragment) : (Event<List<PreviewData>>?) -> Unit {
    override fun invoke(event: Event<List<PreviewData>>?) {
        event?.contentIfNotHandled?.let {
            MelmodListDialog(
                fragment.requireActivity(),
                true,
                it,
                AddonItemCallback(fragment, 1),
                AddonItemCallback(fragment, 2),
            ).show()
        }
    }
}
