package unnamed

import android.net.Uri
import com.dalsario.allmelo.R
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel
import java.io.File

/**
 * 19: access to the game folder is stored, so the chosen mods are copied into it; 20: the addon's
 * file is downloaded and handed on.
 */
class PermissionAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            19 -> with(first as AddonViewModel) {
                runAsync(
                    melRepository.copyInToMelonDir(second as Uri, File(resources.cachePath), installFileList.toList()),
                    { showSnackBar(R.string.message_success_installed) },
                    { onErrorAction(it, resources.appContext.getString(R.string.message_error_install)) }
                )
            }
            else -> (first as (File) -> Unit).invoke(second as File)
        }
    }
}
