/*
 * Runs one of two jobs as an RxJava Action, chosen by which constructor set actionType. Type 0
 * unzips a file into the install directory picked by isMobs, then flattens one level of subfolders
 * into it. Type 1 stores a document URI, as a string, in shared preferences under the mobs or
 * saves key.
 */
package unnamed

import android.net.Uri
import android.os.Build

import com.dalsario.allmelo.model.repositories.MelRepository
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.utils.UnzipUtils
import com.dalsario.allmelo.utils.copyTo
import com.dalsario.allmelo.utils.forceDelete

import io.reactivex.rxjava3.functions.Action

import java.io.File
import java.io.IOException

import kotlin.io.NoSuchFileException

class RepositoryAction : Action {
    @Throws(IOException::class)
    override fun run() {
        if (actionType == 0) {
            val repository = firstArg as MelRepository
            val file = secondArg as File
            val installDir = File(repository.resources.getMelonInstallDirPath(isMobs))
            // Below API 29 the directory must already exist or be created, otherwise
            // NoSuchFileException is thrown. From 29 up, no check is made here.
            if (Build.VERSION.SDK_INT < 29 && !installDir.exists() && !installDir.mkdirs()) {
                throw NoSuchFileException(installDir)
            }
            UnzipUtils.unzip(repository.resources.appContext, file, installDir.absolutePath, false)

            // Move the contents of unpacked subfolders up into the install directory
            val files = installDir.listFiles()
            // Only one level is flattened: each top-level subfolder's entries go to
            // copyTo(installDir), for example install/pack/a.txt lands as install/a.txt. The
            // subfolder is force-deleted even when listing it returned null.
            if (files != null) {
                for (child in files) {
                    if (child.isDirectory) {
                        val subFiles = child.listFiles()
                        if (subFiles != null) {
                            subFiles.copyTo(installDir)
                        }
                        child.forceDelete()
                    }
                }
            }
        } else {
            val uri = firstArg as Uri
            val repository = secondArg as PreferencesRepository
            val key = if (isMobs) PreferencesRepository.DOCUMENT_ACCESS_PATH_MOBS else PreferencesRepository.DOCUMENT_ACCESS_PATH_SAVES
            // SharedPreferences apply() commits in the background and does not report failure.
            repository.getSharedPreferences().edit().putString(key, uri.toString()).apply()
        }
    }

    constructor(repository: MelRepository, file: File, isMob: Boolean) {
        actionType = 0
        firstArg = repository
        isMobs = isMob
        secondArg = file
    }

    constructor(isMob: Boolean, uri: Uri, preferencesRepository: PreferencesRepository) {
        actionType = 1
        isMobs = isMob
        firstArg = uri
        secondArg = preferencesRepository
    }

    @JvmField
    val actionType: Int

    @JvmField
    val firstArg: Any?

    @JvmField
    val isMobs: Boolean

    @JvmField
    val secondArg: Any?
}
