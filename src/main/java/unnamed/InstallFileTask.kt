/*
 * Runs one of two file jobs as a Callable, chosen by which constructor built it. Mode 1 unpacks
 * the archive into a folder of its own under the app cache and returns that folder. Mode 0 hands
 * zip files to the repository; any other file is copied into the export path, and the exported
 * file's path is returned.
 */
package unnamed

import android.os.Build
import com.dalsario.allmelo.model.repositories.MelRepository
import com.dalsario.allmelo.utils.UnzipUtils
import com.dalsario.allmelo.utils.copy
import com.dalsario.allmelo.utils.copyApi32
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Callable
import kotlin.io.NoSuchFileException

class InstallFileTask private constructor(
    private val mode: Int,
    private val repository: MelRepository,
    private val file: File,
) : Callable<Any> {

    // Unpacks the archive into the "install" folder of the app cache.
    constructor(repository: MelRepository, file: File) : this(1, repository, file)

    // Exports the file; archives are handed to the repository.
    constructor(file: File, repository: MelRepository) : this(0, repository, file)

    override fun call(): Any {
        if (mode != 0) {
            // For a file named pack.v2.zip the folder is appCacheDir/install/pack.v2, since only
            // the last extension is dropped.
            val installDir = File(File(repository.resources.appCacheDir, "install"), file.name.substringBeforeLast("."))
            if (!installDir.exists() && !installDir.mkdirs()) {
                throw NoSuchFileException(file = installDir)
            }
            UnzipUtils.unZipInternal(file, installDir)
            return installDir
        }
        return if (file.name.endsWith(".zip")) {
            repository.extractToDir(file, true)
        } else {
            val exportDir = repository.resources.exportPath
            val exportedFile = File(exportDir + File.separator + file.name)
            // Below API 30 the copy is made directly on the file system, so the export folder is
            // created first.
            if(Build.VERSION.SDK_INT < 30) {
                val exportDirFile = File(exportDir)
                if (!exportDirFile.exists() && !exportDirFile.mkdirs()) {
                    throw NoSuchFileException(file = exportDirFile)
                }
                if (!file.copy(exportedFile)) {
                    throw NoSuchFileException(file = exportedFile)
                }
            }
            else {
                repository.resources.appContext.apply {
                    copyApi32(this, FileInputStream(file), file.name, exportDir)
                }
            }
            // This path is returned on both branches, though from API 30 on the copy is made
            // through copyApi32.
            exportedFile.absolutePath
        }
    }
}
