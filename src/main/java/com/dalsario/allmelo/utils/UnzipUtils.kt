/*
 * Extracts each entry of a zip archive into a directory on disk, one entry at a time. Both entry
 * points check the file name, open each entry's stream, create the destination folder on first use
 * and skip entries whose canonical path falls outside it. File entries go to writeStreamToFile,
 * which makes any missing parent folders and copies the bytes. On Android 11 and later with
 * toExternal set, unzip hands every entry to copyApi32 instead.
 */
package com.dalsario.allmelo.utils

import android.content.Context
import android.os.Build
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.zip.ZipFile

object UnzipUtils {

    @Throws(IOException::class)
    fun unZipInternal(zipFile: File, destDir: File) {
        // The suffix check is case-sensitive, so "a.ZIP" is refused, and a renamed non-zip only
        // fails when ZipFile opens it.
        if (!zipFile.name.endsWith(".zip")) {
            throw IOException("This is not a zip file!")
        }
        ZipFile(zipFile).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                val path = destDir.absolutePath + File.separator + entry.name
                zip.getInputStream(entry).use { input ->
                    if (!destDir.exists() && !destDir.mkdirs()) {
                        throw NoSuchFileException(destDir)
                    }
                    // skip entries that would end up outside the destination directory
                    if (!File(path).canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                        return@use
                    }
                    if (!entry.isDirectory) {
                        // The whole path is tested, so every file under a "__MACOSX" folder is
                        // left out, while such directory entries are still created.
                        if (!path.contains("__MACOSX")) {
                            writeStreamToFile(input, path)
                        }
                    } else {
                        // mkdir makes a single level; a file's missing folders are made when it is
                        // written.
                        File(path).mkdir()
                    }
                }
            }
        }
    }

    @Throws(IOException::class)
    fun unzip(context: Context, zipFile: File, destDirectory: String, toExternal: Boolean) {
        val name = zipFile.name
        if (!name.endsWith(".zip")) {
            throw IOException("This is not a zip file!")
        }
        ZipFile(zipFile).use { zip ->
            zip.entries().asSequence().forEach { entry ->
                val path = destDirectory + File.separator + entry.name
                zip.getInputStream(entry).use { input ->
                    val destDir = File(destDirectory)
                    // On this branch the folder, path and directory steps below do not run.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && toExternal) {
                        copyApi32(context, input, entry.name, destDirectory)
                    } else {
                        if (!destDir.exists() && !destDir.mkdirs()) {
                            throw NoSuchFileException(destDir)
                        }
                        // skip entries that would end up outside the destination directory
                        if (!File(path).canonicalPath.startsWith(destDir.canonicalPath + File.separator)) {
                            return@use
                        }
                        if (!entry.isDirectory) {
                            if (!path.contains("__MACOSX")) {
                                writeStreamToFile(input, path)
                            }
                        } else {
                            File(path).mkdir()
                        }
                    }
                }
            }
        }
    }


    @JvmStatic
    @Throws(IOException::class)
    fun writeStreamToFile(input: InputStream, path: String) {
        val f = File(path)
        // An existing directory at the path is left alone instead of making FileOutputStream fail.
        if (f.isDirectory) {
            return
        }
        // Archives need not list a file's folders as entries of their own.
        f.parentFile?.mkdirs()
        // Only output is closed here; both unzip methods close input through use.
        val output = BufferedOutputStream(FileOutputStream(f))
        val arr = ByteArray(4 * 1024)
        var n: Int
        while (input.read(arr).also { n = it } != -1) {
            output.write(arr, 0, n)
        }
        output.close()
    }
}
