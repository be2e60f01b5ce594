/*
 * Moves melmod and zip content between app storage and the game's Mods and Saves folders. Most
 * methods wrap a task object in a Completable or Single, so nothing runs until subscription.
 * copyInToMelonDir and unZipToInternal also run on the IO scheduler and deliver results on the
 * main thread, while the others leave threading to the caller. copyToGameFolder does the
 * document-tree copy, naming the target with replaceChars, and installMelmod runs it inside a
 * Completable. extractToDir unpacks a zip into the export or cache path and returns that folder
 * path.
 */
package com.dalsario.allmelo.model.repositories

import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import androidx.documentfile.provider.DocumentFile
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.model.playground.melmod.Melmod
import com.dalsario.allmelo.model.repositories.PreferencesRepository.Companion.ANDROID_DOCID
import com.dalsario.allmelo.model.repositories.PreferencesRepository.Companion.EXTERNAL_STORAGE_AUTHORITY
import com.dalsario.allmelo.ui.fragments.works.MelmodTypeToken
import com.dalsario.allmelo.utils.UnzipUtils
import com.dalsario.allmelo.utils.read
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileInputStream
import unnamed.CopyToMelonAction
import unnamed.InstallFileTask
import unnamed.LoadCallable
import unnamed.RepositoryAction

class MelRepository(val resources: ResourceManager) {

    /**
     * replaceChars matches each entry as a plain substring, not a pattern, in the order listed.
     */
    private val invalidChars = arrayOf(" ", "|", "\\", "?", "*", "<", "\"", ":", ">", "+", "/", "(", ")", "%", "№", ":", "!")

    fun unzip(file: File, toExternal: Boolean): Single<String> {
        // No scheduler is set here, so the caller picks the thread. cast fails the Single with
        // ClassCastException if LoadCallable returns anything but a String.
        return Single.fromCallable(LoadCallable(1, this, file, toExternal)).cast(String::class.java)
    }

    fun copyInToMelonDir(melDestDir: Uri, internalMelDir: File, listToInstall: List<String>): Completable {
        // Work runs on the IO scheduler, and completion or error arrives on the main thread.
        return Completable.fromAction(CopyToMelonAction(listToInstall, internalMelDir, melDestDir, this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun unZipToInternal(file: File): Single<File> {
        return Single.fromCallable(InstallFileTask(this, file)).cast(File::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The saved works: every .melmod file in the works folder with its icon; null while the folder
     * does not exist.
     */
    fun loadWorks(): List<PreviewData>? =
        resources.worksFolder.listFiles { file -> file.name.endsWith(".melmod") }?.map {
            // A new Gson parses each whole file only to take its icon. A file that is not valid
            // JSON throws out of loadWorks.
            PreviewData(it.absolutePath, Gson().fromJson<Melmod>(it.read(), MelmodTypeToken().type).icon)
        }

    /**
     * Like unzip, this leaves the scheduler to the caller.
     */
    fun export(file: File): Single<String> {
        return Single.fromCallable(InstallFileTask(file, this)).cast(String::class.java)
    }

    // Copies the file into the game's Mods or Saves folder through the document tree
    fun copyToGameFolder(file: File) {
        val contentResolver = resources.appContext.contentResolver
        val parentUri = DocumentsContract.buildTreeDocumentUri(EXTERNAL_STORAGE_AUTHORITY, ANDROID_DOCID)
        var androidFolder = DocumentFile.fromTreeUri(resources.appContext, parentUri)
        try {
            val meloonInputStream = FileInputStream(file)
            // If any folder level is missing, the !! throws and the catch below handles it.
            val filesFolder = androidFolder!!.findFile("files")

            val melonFolder =
                when {
                    // The whole path is matched, so a folder name containing .melmod also routes
                    // the file to Mods.
                    file.path.contains(".melmod") -> filesFolder!!.findFile("Mods")
                    else -> filesFolder!!.findFile("Saves")
                }

            // A file already stored under the same cleaned name is deleted first, so the new copy
            // takes its place.
            val fileExist = melonFolder!!.findFile(replaceChars(file.name))
            fileExist?.delete()
            val newFile = melonFolder.createFile("file/*", replaceChars(file.name))!!

            val outputStream = contentResolver.openOutputStream(newFile.uri)!!
            val buf = ByteArray(1024)
            var len: Int
            // Copies in 1 KB chunks and writes only the len bytes actually read; read returns -1
            // at end of file.
            while (meloonInputStream.read(buf).also { len = it } != -1) {
                outputStream.write(buf, 0, len)
            }

            meloonInputStream.close()
            outputStream.flush()
            outputStream.close()
        } catch (e: Exception) {
            // Failures are logged and passed on, so callers see the error.
            e.printStackTrace()
            throw e
        }
    }

    fun extractToDir(zipFile: File, isExternal: Boolean): String {
        val targetDir = if (isExternal) resources.exportPath else resources.cachePath
        // Below Android 11 a missing target folder is created here, and a failed mkdirs throws. On
        // newer versions the path goes to UnzipUtils as is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val targetDirFile = File(targetDir)
            if (!targetDirFile.exists()) {
                if (!targetDirFile.mkdirs()) {
                    throw NoSuchFileException(targetDirFile)
                }
            }
        }
        // The folder takes the zip's name minus its last extension: cachePath /c and pack.v2.zip
        // give /c/pack.v2. A name with no dot makes lastIndexOf return -1, and substring then
        // throws.
        val pathName = "$targetDir${File.separator}${zipFile.name.substring(0, zipFile.name.lastIndexOf("."))}"
        UnzipUtils.unzip(resources.appContext, zipFile, pathName, isExternal)
        return pathName
    }

    /**
     * A failed copy in copyToGameFolder reaches the Completable's onError.
     */
    fun installMelmod(file: File): Completable {
        return Completable.fromAction {
            copyToGameFolder(file)
        }
    }

    fun installZip(file: File, isMelmod: Boolean): Completable {
        return Completable.fromAction(RepositoryAction(this, file, isMelmod))
    }

    // Removes characters that are not allowed in file names
    fun replaceChars(chars: String): String {
        var result = chars
        for (char in invalidChars) {
            if (result.contains(char)) {
                // Recurses on the input with every occurrence of the found character removed. For
                // example, "my mod" finds " " and recurses on "mymod", which contains none and
                // comes back unchanged.
                result = replaceChars(chars.replace(char, ""))
            } else if (char.equals("!")) {
                break
            }
        }
        return result
    }
}
