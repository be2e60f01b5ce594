package unnamed

import android.net.Uri
import com.dalsario.allmelo.R
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel
import java.io.File

/**
 * Runs once a step is done. 19: access to the game folder [second] (a Uri) is stored, so the
 * chosen files are copied there. 20: the download of [second] (a File) finished, so it goes to
 * the callback [first].
 */
class PermissionAction(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            19 -> {
                val viewModel = first as AddonViewModel
                val errorMsg = viewModel.resources.appContext.getString(R.string.message_error_install)
                viewModel.progress(true)
                viewModel.runAsync(
                    viewModel.melRepository.copyInToMelonDir(second as Uri, File(viewModel.resources.cachePath), viewModel.installFileList.toList()),
                    {
                        viewModel.progress(false)
                        viewModel.showSnackBar(R.string.message_success_installed)
                    },
                    { viewModel.onErrorAction(it, errorMsg) }
                )
            }
            else -> (first as (File) -> Unit).invoke(second as File)
        }
    }
}
