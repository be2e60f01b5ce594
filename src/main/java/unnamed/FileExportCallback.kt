package unnamed

import androidx.fragment.app.Fragment
import com.dalsario.allmelo.R
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel
import com.dalsario.allmelo.utils.actionPick

/**
 * 1 and 5 (fragment, path): the snackbar's "show" action opens the folder of path. 2 (view model,
 * file): the downloaded file was exported to the given path. 3 (go on, view model): whether the
 * offers dialog is due; if so it opens with the offer timer's times, otherwise the flow goes on.
 */
class FileExportCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Kinds 1, 5 and any other value fall to the else branch.
        when (kind) {
            2 -> {
                val viewModel = first as AddonViewModel
                viewModel.progress(false)
                val message = viewModel.resources.getStringResource(R.string.message_success_download)
                // postValue, so this may run off the main thread. The second part of the pair is
                // the exported path.
                viewModel.openOnFinderMutable.postValue(Event(Pair(message, value as String)))
            }
            3 -> {
                val onPass = first as () -> Unit
                val viewModel = second as AddonViewModel
                // For kind 3 the value must be a Boolean.
                if (value as Boolean) {
                    // The times are the offer timer's start and end, passed on as the second and
                    // third parts of the Triple.
                    viewModel.runAsync(
                        viewModel.preferences.timerTimes,
                        { times: Pair<Long, Long> ->
                            viewModel.offersDialogMutable.postValue(Event(Triple(true, times.first, times.second)))
                        },
                        CallbackLambda(8, onPass)
                    )
                } else {
                    // The dialog is not due, so the flow goes straight on.
                    onPass()
                }
            }
            else -> (first as Fragment).requireContext().actionPick(second as String)
        }
    }
}
