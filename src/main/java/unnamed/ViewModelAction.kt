package unnamed

import com.dalsario.allmelo.R
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel

/**
 * Kind 1 tells that there is no network; kind 2 goes on with the download when no offers dialog
 * is due (the fragment's offers observer continues on a false flag).
 */
class ViewModelAction(private val viewModel: AddonViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> viewModel.showSnackBar(R.string.message_network_error)
            else -> viewModel.offersDialogMutable.postValue(Event(Triple(false, 0L, 0L)))
        }
    }
}
