package unnamed

import com.dalsario.allmelo.ui.dialogs.offers.OffersDialog

/**
 * 3: after the green tile, the red, blue and yellow tiles play one after another.
 */
class OffersDialogAction(
    val dialog: OffersDialog,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any other kind does nothing. Each tile starts only from the previous tile's end
        // callback.
        when (kind) {
            3 -> dialog.animateOffer2 { dialog.animateOffer3 { dialog.animateOffer4 {} } }
        }
    }
}
