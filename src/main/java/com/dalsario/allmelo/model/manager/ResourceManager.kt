/*
 * Builds paths in the app's private storage, in the shared Downloads folder and in another
 * package's data folder on external storage, and reads text from raw resources, mod files or
 * bundled assets. Most paths are getters that recompute on each access from appContext and the
 * platform, so nothing is cached between calls. The companion functions need no instance;
 * getMelonInstallDirPath only forwards to one of them.
 */
package com.dalsario.allmelo.model.manager

import android.content.Context
import android.content.res.AssetManager
import android.os.Build
import android.os.Environment
import android.util.Log
import com.dalsario.allmelo.R
import com.dalsario.allmelo.utils.read
import com.dalsario.allmelo.utils.readStream
import java.io.BufferedReader
import java.io.File
import java.io.InputStream
import java.io.InputStreamReader

class ResourceManager(val appContext: Context) {
    companion object {
        /**
         * For isMelmod true this gives the external storage root, then the package's files folder,
         * then "Mods"; for false the last part is "Saves".
         */
        fun getMelonInstallDir(isMelmod: Boolean): String {
            return Environment.getExternalStorageDirectory().absolutePath +
                "/Android/data/com.studio27.MelonPlayground/files/" +
                getMelonInstallDirName(isMelmod = isMelmod)
        }

        /**
         * Unlike getMelonInstallDir, this has no storage root and no files segment, and starts
         * with "primary:" in the form of a storage volume document id.
         */
        fun getMelonPrimaryFolder(isMelmod: Boolean): String {
            return "primary:Android/data/com.studio27.MelonPlayground" +
                File.separator +
                getMelonInstallDirName(isMelmod = isMelmod)
        }

        fun getMelonInstallDirName(isMelmod: Boolean): String {
            return if (isMelmod) "Mods" else "Saves"
        }
    }

    val externalDirName: String
        get() = appContext.getString(R.string.app_name)

    val appFilesDir: File
        get() = appContext.filesDir

    val appCacheDir: File
        get() = appContext.cacheDir

    val assets: AssetManager
        get() = appContext.assets

    /**
     * This is a folder named after the app inside the cache dir, so changing the app_name string
     * moves it.
     */
    val cachePath: String
        get() = File(appCacheDir, externalDirName).absolutePath

    val exportPath: String
        get() {
            var ret: String

            // From API 30 the result is relative, "Download/<app name>", since only the folder
            // name is used; older versions get an absolute path under the public Downloads folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                ret = Environment.DIRECTORY_DOWNLOADS
            else
            {
                val folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                ret = folder.getAbsolutePath()
            }

            Log.i("DOWNLOAD_PATH", "$ret${File.separator}$externalDirName")

            return ret + File.separator + externalDirName
        }

    fun getMelonInstallDirPath(isMelmod: Boolean): String{
        return getMelonInstallDir(isMelmod);
    }

    val rootPath: String
        get() = appFilesDir.toString() + File.separator + "addons"

    val worksFolder: File
        get() = File(appFilesDir, "works")

    fun readRaw(id: Int): String {
        val inputStream: InputStream = appContext.resources.openRawResource(id)
        val reader = BufferedReader(InputStreamReader(inputStream))
        // Every line, including the last one, gets a trailing newline; an empty resource gives an
        // empty string.
        var line = reader.readLine()
        var text = ""
        while (line != null) {
            text += "$line\n"
            line = reader.readLine()
        }
        return text
    }

    fun getStringResource(id: Int): String = appContext.getString(id)

    /**
     * The JSON of a mod: a .melmod file, the first .melmod inside a folder (null if it has none),
     * or an asset path when no such file exists.
     */
    fun obtainJsonFrom(path: String): String? {
        val file = File(path)
        return when {
            // A path that is not on disk is treated as an asset path, and opening an asset that
            // does not exist throws.
            !file.exists() -> assets.open(path).readStream()
            // This picks the first match in listing order, and gives null if the folder cannot be
            // listed or holds no .melmod file.
            file.isDirectory -> file.listFiles()?.find { it.name.endsWith(".melmod") }?.read()
            else -> file.read()
        }
    }
}
