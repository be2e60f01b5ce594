/*
 * Handles two kinds of result for the works fragment, chosen by kind. For 0, a RESULT_OK activity
 * result makes the view model bind. For any other kind, a permission map either dispatches the
 * fragment's pending event on its selected item or shows a permission dialog, and then both fields
 * are cleared.
 */
package unnamed

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.dalsario.allmelo.ui.fragments.addon.AddonEvent
import com.dalsario.allmelo.ui.fragments.works.WorksFragment
import com.dalsario.allmelo.utils.PermissionsUtils

class WorksResultHandler<T>(
    val fragment: WorksFragment,
    val kind: Int,
) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        when (kind) {
            0 -> {
                val activityResult = result as ActivityResult
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    fragment.viewModel.bind()
                }
            }
            else -> {
                val grantResults = result as Map<*, *>
                // An empty map counts as all granted, since all is true when there are no
                // elements.
                val allGranted = grantResults.values.all { it as Boolean }
                if (allGranted) {
                    // If either field is null the method returns here, skipping the clearing
                    // below.
                    val event = fragment.pendingEvent ?: return
                    val item = fragment.selectedItem ?: return
                    when (event) {
                        AddonEvent.INSTALL -> fragment.viewModel.onClickInstall(item)
                        AddonEvent.DOWNLOAD -> fragment.viewModel.onClickExport(item)
                        AddonEvent.SHARE -> fragment.viewModel.onClickShare(item)
                        AddonEvent.OPEN -> fragment.viewModel.onClickItem(item)
                        else -> {}
                    }
                } else {
                    PermissionsUtils.showPermissionDialog(fragment.requireActivity())
                }
                fragment.pendingEvent = null
                fragment.selectedItem = null
            }
        }
    }
}
