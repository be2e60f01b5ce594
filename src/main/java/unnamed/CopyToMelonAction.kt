package unnamed

import android.content.ContentResolver
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import com.dalsario.allmelo.model.repositories.MelRepository
import com.dalsario.allmelo.utils.copy
import io.reactivex.rxjava3.functions.Action
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

/**
 * Copies the chosen files (absolute paths, or paths inside internalMelDir) into the game's Mods or
 * Saves folder: a granted document tree (content Uri), or below API 30 the folder path itself. A
 * file of the same cleaned name is replaced; any failure stops the copy and reaches onError.
 */
class CopyToMelonAction(
    val list: List<String>,
    val internalMelDir: File,
    val melDestDir: Uri,
    val repository: MelRepository,
) : Action {
    override fun run() {
        val context = repository.resources.appContext
        for (path in list) {
            // Relative paths resolve under internalMelDir; for example, "x" becomes
            // internalMelDir/x.
            val file = File(path).let { if (it.isAbsolute) it else File(internalMelDir, path) }
            // The target uses the cleaned name. Two sources that clean to the same name leave only
            // the later one.
            val name = repository.replaceChars(file.name)
            if (melDestDir.scheme == ContentResolver.SCHEME_CONTENT) {
                // null: the tree Uri cannot be opened as a document folder.
                val folder = DocumentFile.fromTreeUri(context, melDestDir)
                    ?: throw FileNotFoundException(melDestDir.toString())
                // Deleted first, so the new file replaces the old one instead of being created
                // beside it.
                folder.findFile(name)?.delete()
                // null: the provider refused to create the file.
                val target = folder.createFile("file/*", name) ?: throw FileNotFoundException(name)
                val output = context.contentResolver.openOutputStream(target.uri)
                    ?: throw FileNotFoundException(target.uri.toString())
                if (!FileInputStream(file).copy(output)) throw FileNotFoundException(name)
            } else {
                // A Uri that is not content is taken as a local folder path. A Uri without a path
                // throws here.
                val folder = File(melDestDir.path!!)
                // mkdirs is tried only for a missing folder, so an existing folder never fails
                // this check.
                if (!folder.exists() && !folder.mkdirs()) throw NoSuchFileException(folder)
                if (!file.copy(File(folder, name))) throw NoSuchFileException(file)
            }
        }
    }
}
