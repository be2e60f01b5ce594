/*
 * Extension helpers that copy streams, files, folders and app assets onto disk, save a bitmap as
 * PNG, read and write text files, delete trees and add a file through MediaStore. InputStream.copy
 * does the byte copying for copyAssetFile, File.copy and readStream; copyAssetFolder recurses into
 * copyAssetFile, while copyDir and Array.copyTo go through File.copy. Because InputStream.copy
 * closes both streams when it ends, a stream passed to it cannot be reused. Most helpers report
 * failure by returning false instead of throwing.
 */
package com.dalsario.allmelo.utils

import android.content.ContentValues
import android.content.Context
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.os.Build
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset

/**
 * Encodes the bitmap as PNG into file, replacing any existing content, and returns false when
 * opening or writing throws IOException.
 */
fun Bitmap.compressToFile(file: File): Boolean {
    return try {
        val fos = FileOutputStream(file.absolutePath)
        compress(Bitmap.CompressFormat.PNG, 100, fos)
        fos.flush()
        fos.close()
        true
    } catch (e: IOException) {
        false
    }
}

/**
 * Copies in 1024-byte chunks until read returns a non-positive count, such as -1 at end of stream.
 * On empty input nothing is written and the result is true. The finally block closes the output
 * and then this stream even after a failure, ignoring any close errors.
 */
fun InputStream.copy(outputStream: OutputStream): Boolean {
    try {
        val buffer = ByteArray(1024)
        var bytesRead = 0
        // The lambda stores the read count and also returns it, because an assignment in Kotlin is
        // not an expression.
        while ({ bytesRead = read(buffer); bytesRead }() > 0) {
            outputStream.write(buffer, 0, bytesRead)
        }
    } catch (e: IOException) {
        e.printStackTrace()
        return false
    } finally {
        try {
            outputStream.close()
            close()
        } catch (e: IOException) {
        }
    }
    return true
}

/**
 * Needs API 29 for RELATIVE_PATH. Reads the whole stream into memory and leaves inputStream open
 * for the caller to close. If insert or openOutputStream returns null, nothing is written and
 * nothing is reported.
 */
@RequiresApi(Build.VERSION_CODES.Q)
fun copyApi32(context: Context, inputStream: InputStream, fileName: String, targetDir: String) {
    val contentValues = ContentValues()
    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream")
    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, targetDir)

    val uri = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL)
    val contentResolver = context.contentResolver
    val finalUri = contentResolver.insert(uri, contentValues)
    finalUri?.let {
        contentResolver.openOutputStream(it)?.apply {
            write(inputStream.readBytes())
            flush()
            close()
        }
    }
}

fun AssetManager.copyAssetFile(src: String, dest: String): Boolean {
    return try {
        // Missing parent folders of dest are created first; a bare file name has no parent and
        // skips this step.
        val destParent = File(dest).parent
        if (destParent != null) {
            val destFolder = File(destParent)
            if (!destFolder.exists()) {
                val res = destFolder.mkdirs()
                if (!res) return false
            }
        }
        // A missing asset throws FileNotFoundException, which is turned into false.
        open(src).copy(FileOutputStream(dest))
    } catch (e: FileNotFoundException) {
        e.printStackTrace()
        false
    }
}

/**
 * Mirrors dirSrc into dirDest and stops at the first failure; files already copied stay in place.
 * If list returns null, nothing is copied and the result is true.
 */
fun AssetManager.copyAssetFolder(dirSrc: String, dirDest: String): Boolean {
    val dirFile = File(dirDest)
    if (!dirFile.exists()) {
        val res = dirFile.mkdirs()
        if (!res) return false
    }
    val assets = list(dirSrc)
    assets?.forEach {
        val assetSrc = "$dirSrc/$it"
        val assetDest = "$dirDest/$it"
        // An asset path that lists children is treated as a folder.
        if (!list(assetSrc).isNullOrEmpty()) {
            if (!copyAssetFolder(assetSrc, assetDest)) return false
        } else {
            val res = copyAssetFile(assetSrc, assetDest)
            if (!res) return false
        }
    }
    return true
}

/**
 * Returns false only when this is not a directory or dst cannot be created. The results of copying
 * the children do not change the return value.
 */
fun File.copyDir(dst: File): Boolean {
    if (!isDirectory) return false
    if (!dst.exists()) {
        val res = dst.mkdirs()
        if (!res) return false
    }
    // Children go into dst itself: for dst /a/b, child x lands at /a/b/x.
    val dstPre = dst.absolutePath
    listFiles()?.forEach {
        val dstFile = File("$dstPre/${it.name}")
        if (it.isDirectory) it.copyDir(dstFile)
        else it.copy(dstFile)
    }
    return true
}

/**
 * Each file lands in dstDir under its own name, so dstDir must already exist.
 */
fun Array<File>.copyTo(dstDir: File): Boolean {
    forEach {
        it.copy(File("${dstDir.absolutePath}${File.separator}${it.name}"))
    }
    return true
}

/**
 * Deletes children before the parent, because File.delete fails on a non-empty directory. A failed
 * delete is retried, then deleteRecursively is tried, and as a last step the file is scheduled
 * with deleteOnExit.
 */
fun File.forceDelete() {
    if (exists()) {
        if (isDirectory) {
            listFiles()?.forEach { it.forceDelete() }
        }
        val result = delete()
        if (!result) {
            try {
                if (!exists()) return
                if (!delete()) {
                    if (!deleteRecursively()) deleteOnExit()
                }
            } catch (e: Exception) {
            }
        }
    }
}

/**
 * Returns null for a directory or a missing file, and otherwise the bytes decoded with the
 * platform default charset.
 */
fun File.read(): String? {
    return if (isDirectory || !exists()) null
    else FileInputStream(this).readStream()
}

fun InputStream.readStream(): String? {
    val bos = ByteArrayOutputStream()
    return if (copy(bos)) bos.toString() else null
}

/**
 * Overwrites the file using the default charset, the same charset read decodes with.
 */
fun File.write(content: String) {
    writeText(content, Charset.defaultCharset())
}

/**
 * Overwrites dst. Returns false when the source is missing or dst cannot be opened.
 */
fun File.copy(dst: File): Boolean {
    try {
        FileInputStream(this).use { input ->
            return FileOutputStream(dst).use { output ->
                input.copy(output)
            }
        }
    } catch (e: FileNotFoundException) {
        return false
    }
}
