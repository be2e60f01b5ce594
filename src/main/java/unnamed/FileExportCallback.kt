package unnamed

import com.dalsario.allmelo.R
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.fragments.addon.AddonFragment
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel
import com.dalsario.allmelo.utils.actionPick

/**
 * 1: the snackbar's "Show" action opens the exported file's folder; 2: the downloaded addon was
 * exported to the given path, which the snackbar offers to show; 3: with the offers dialog due it
 * is opened for the offer timer's span, otherwise the download goes on.
 */
class FileExportCallback(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            1 -> (first as AddonFragment).requireContext().actionPick(second as String)
            2 -> with(first as AddonViewModel) {
                progress(false)
                openOnFinderMutable.postValue(
                    Event(Pair(resources.appContext.getString(R.string.message_success_download), value as String))
                )
            }
            else -> with(second as AddonViewModel) {
                if (value as Boolean) {
                    runAsync(preferences.timerTimes, { offersDialogMutable.postValue(Event(Triple(true, it.first, it.second))) })
                } else (first as () -> Unit).invoke()
            }
        }
    }
}
