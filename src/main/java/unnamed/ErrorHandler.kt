package unnamed

import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel

/**
 * The addon page's error path: the progress dialog closes and the action's message shows.
 */
class ErrorHandler(private val viewModel: AddonViewModel, private val kind: Int) : (Throwable, String) -> Unit {
    override fun invoke(error: Throwable, message: String) {
        error.printStackTrace()
        viewModel.progress(false)
        viewModel.showSnackBar(message)
    }
}
