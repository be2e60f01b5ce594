/*
 * Decides, for each unhandled offers event, whether to open an offers dialog or go straight to the
 * download step.
 */
package com.dalsario.allmelo.ui.fragments.addon

import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.dialogs.offers.OffersDialog
import unnamed.HandleNextCallback

class ShowOffersObserver(private val fragment: AddonFragment) :
    (Event<Triple<Boolean, Long, Long>>?) -> Unit {
    override fun invoke(event: Event<Triple<Boolean, Long, Long>>?) {
        event?.contentIfNotHandled?.let {
            // Opens only if the first value is true and no dialog is already showing; the two
            // Longs go to OffersDialog with the offers view model. A false flag, or true with a
            // dialog open, sets DOWNLOAD and calls handleNext with code 4.
            if (it.first && !fragment.isOffersDialogShowing()) {
                fragment.offersDialog =
                    OffersDialog(fragment.requireActivity(), fragment.offersViewModel, it.second, it.third)
                fragment.offersDialog?.show()
            } else {
                fragment.addonEvent = AddonEvent.DOWNLOAD
                fragment.handleNext(HandleNextCallback(fragment, 4))
            }
        }
    }
}
