package com.dalsario.allmelo.utils

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.OpenableColumns
import android.provider.Settings
import androidx.core.content.FileProvider
import java.io.File
import java.io.IOException

/**
 * Offers the file to other apps through the app's FileProvider (authority "<package>.provider"),
 * with subject and text as the message.
 */
fun share(activity: Activity, file: File, subject: String, text: String) {
    // The authority must match the manifest's provider, and the file must lie under a path it
    // lists; otherwise this throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".provider", file)
    // The type comes from the provider, by file extension. The read grant lets the chosen app open
    // the uri.
    val intent = Intent(Intent.ACTION_SEND)
        .setType(activity.contentResolver.getType(uri))
        .putExtra(Intent.EXTRA_STREAM, uri)
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    activity.startActivity(Intent.createChooser(intent, subject))
}

/**
 * Asks a file manager to open the folder at path, which is absolute or relative to the shared
 * storage root (as ResourceManager.exportPath gives it from Android 11 on).
 */
fun Context.actionPick(path: String) {
    val folder = File(path).let { if (it.isAbsolute) it else File(Environment.getExternalStorageDirectory(), path) }
    val intent = Intent(Intent.ACTION_PICK).setDataAndType(Uri.parse(folder.absolutePath), "*/*")
    startActivity(Intent.createChooser(intent, null))
}

/**
 * Gives a readable file path for the picked uri: a file uri's own path, else a copy of the content
 * in the cache folder. Null when there is no uri or it cannot be read.
 */
fun getPathFromUri(context: Context, uri: Uri?): String? {
    if (uri == null) return null
    // File uris are read in place, without a copy.
    if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path
    val resolver = context.contentResolver
    // Uses the provider's display name, else the uri's last segment. With neither, the result is
    // null.
    val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst()) it.getString(0) else null
    } ?: uri.lastPathSegment ?: return null
    // Only the last name segment is kept, so the copy stays in the cache folder. A same-named
    // earlier copy is overwritten.
    val file = File(context.cacheDir, File(name).name)
    return try {
        val input = resolver.openInputStream(uri) ?: return null
        input.use { file.outputStream().use { output -> it.copyTo(output) } }
        file.absolutePath
    } catch (e: IOException) {
        null
    }
}

/**
 * Opens the system settings page of this app, where its permissions can be granted.
 */
fun Context.startInstalledAppDetailsActivity() {
    // NEW_TASK lets this start from a context that is not an activity.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
