/*
 * Passes an activity result back to the editor. Indices 0 to 5 cast the result to a Uri and start
 * the matching import action. Any other index treats the result as a map of permission grants, and
 * either resumes the pending import or shows the permission dialog.
 */
package unnamed

import android.net.Uri
import androidx.activity.result.ActivityResultCallback
import com.dalsario.allmelo.ui.activities.editor.EditorActivity
import com.dalsario.allmelo.ui.activities.editor.tabs.ImportAction
import com.dalsario.allmelo.utils.PermissionsUtils

class ImportResultCallback(
    private val activity: EditorActivity,
    private val index: Int,
) : ActivityResultCallback<Any?> {

    override fun onActivityResult(result: Any?) {
        when (index) {
            // A null Uri skips the handler. A non-null result that is not a Uri makes the cast
            // throw.
            0 -> (result as Uri?)?.let { activity.handleImportResult(it, ImportAction.ICON) }
            1 -> (result as Uri?)?.let { activity.handleImportResult(it, ImportAction.TEXTURE) }
            2 -> (result as Uri?)?.let { activity.handleImportResult(it, ImportAction.FIRST_TEXTURE) }
            3 -> (result as Uri?)?.let { activity.handleImportResult(it, ImportAction.SECOND_TEXTURE) }
            4 -> (result as Uri?)?.let { activity.handleImportResult(it, ImportAction.THIRD_TEXTURE) }
            5 -> (result as Uri?)?.let { activity.handleImportResult(it, ImportAction.GLOW_TEXTURE) }
            else -> {
                // Permission request result: continue only when every permission was granted.
                @Suppress("UNCHECKED_CAST")
                val grantResults = result as Map<Any, Boolean>
                // all() on an empty map gives true, so an empty grant map counts as granted.
                val allGranted = grantResults.values.all { it }

                if (allGranted) {
                    // Reads pendingImportAction only after every permission is granted, so that
                    // action must be set before the request is launched.
                    activity.dispatchImportAction(activity.pendingImportAction)
                } else {
                    PermissionsUtils.showPermissionDialog(activity)
                }
            }
        }
    }
}
