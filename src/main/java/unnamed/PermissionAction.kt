package unnamed

import android.net.Uri
import com.dalsario.allmelo.R
import com.dalsario.allmelo.databinding.LayoutOffer1Binding
import com.dalsario.allmelo.databinding.LayoutOffer2Binding
import com.dalsario.allmelo.databinding.LayoutOffer3Binding
import com.dalsario.allmelo.databinding.LayoutOffer4Binding
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel
import java.io.File

/**
 * Runs once a step is done. 19: access to the game folder [second] (a Uri) is stored, so the
 * chosen files are copied there. 20: the download of [second] (a File) finished, so it goes to
 * the callback [first]. 14..17: an offer tile's icon animation in OffersDialog has ended (14 green,
 * 15 red, 16 blue, 17 yellow): the glow AnimationStarter began on [first] stops, then the next step
 * [second] runs.
 */
class PermissionAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind other than 14..17 and 19 is taken as a finished download. Arguments of the
        // wrong type throw ClassCastException.
        when (kind) {
            19 -> {
                val viewModel = first as AddonViewModel
                // The error message is read before the copy starts, so the failure handler needs
                // no resources of its own.
                val errorMsg = viewModel.resources.appContext.getString(R.string.message_error_install)
                viewModel.progress(true)
                // toList takes a snapshot, so later changes to installFileList do not reach a copy
                // already running. The progress indicator stays on until either branch ends.
                viewModel.runAsync(
                    viewModel.melRepository.copyInToMelonDir(second as Uri, File(viewModel.resources.cachePath), viewModel.installFileList.toList()),
                    {
                        viewModel.progress(false)
                        viewModel.showSnackBar(R.string.message_success_installed)
                    },
                    { viewModel.onErrorAction(it, errorMsg) }
                )
            }
            // The glow stops before the next step runs, and the same order holds for all four
            // tiles.
            14 -> {
                (first as LayoutOffer1Binding).glowOffer1.clearAnimation()
                (second as () -> Unit).invoke()
            }
            15 -> {
                (first as LayoutOffer2Binding).glowOffer2.clearAnimation()
                (second as () -> Unit).invoke()
            }
            16 -> {
                (first as LayoutOffer3Binding).glowOffer3.clearAnimation()
                (second as () -> Unit).invoke()
            }
            17 -> {
                (first as LayoutOffer4Binding).glowOffer4.clearAnimation()
                (second as () -> Unit).invoke()
            }
            else -> (first as (File) -> Unit).invoke(second as File)
        }
    }
}
