/*
 * Checks runtime storage and image-reading permissions, choosing the permission by API level. It
 * also shows a dialog that offers to open the app's settings.
 */
package com.dalsario.allmelo.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

object PermissionsUtils {

    fun showPermissionDialog(activity: FragmentActivity) = with(activity) {
        val builder = AlertDialog.Builder(this)
        builder.apply {
            setTitle("Permission required")
            setMessage("Some permissions are needed to be allowed to use this app without any problems.")
            // Grant calls startInstalledAppDetailsActivity; Cancel only dismisses the dialog.
            setPositiveButton("Grant") { _, _ -> startInstalledAppDetailsActivity() }
            setNegativeButton("Cancel") { _, _ -> }
        }
        builder.show()
    }

    /**
     * On API 30 and above this returns true without any check. Below API 30, both read and write
     * storage permissions must be granted.
     */
    fun isStoragePermissionGranted(activity: FragmentActivity): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) true
        else activity.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && activity.isPermissionGranted(
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

    fun FragmentActivity.isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * On API 33 and above only READ_MEDIA_IMAGES counts. Older versions fall back to the storage
     * check, which is always true on API 30 to 32.
     */
    fun isPickImagesPermissionGranted(activity: FragmentActivity): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.isPermissionGranted(Manifest.permission.READ_MEDIA_IMAGES)
        else isStoragePermissionGranted(activity)
}
