package unnamed

import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel

/**
 * The addon screen's error end: the progress dialog closes and the message is shown, or the
 * error's own message when none is given.
 */
class ErrorHandler(
    val viewModel: AddonViewModel,
    val kind: Int,
) : (Throwable, String?) -> Unit {
    override fun invoke(error: Throwable, message: String?) {
        error.printStackTrace()
        // The progress closes even when there is nothing to show. If both the message and the
        // error's message are null, no snackbar appears.
        viewModel.progress(false)
        (message ?: error.message)?.let { viewModel.showSnackBar(it) }
    }
}
