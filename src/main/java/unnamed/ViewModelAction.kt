package unnamed

import com.dalsario.allmelo.R
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel

/**
 * 1 tells that there is no network; 2 lets the download go on without the offers dialog (the
 * fragment continues its download flow on an offers event whose flag is false).
 */
class ViewModelAction(
    val viewModel: AddonViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind but 1 posts the no-offers event, with both times 0.
        when (kind) {
            1 -> viewModel.showSnackBar(R.string.message_network_error)
            else -> viewModel.offersDialogMutable.postValue(Event(Triple(false, 0L, 0L)))
        }
    }
}
