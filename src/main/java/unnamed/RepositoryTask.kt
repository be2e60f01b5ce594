/*
 * RxJava action whose kind picks one of two jobs. Kind 0 rebuilds the stored addon rows from a
 * fresh list, carrying over each addon's rewarded count. Any other kind copies a file into the
 * install directory, creating it if needed. The owner and payload are cast by kind, so wrong types
 * fail with ClassCastException when the action runs.
 */
package unnamed

import com.dalsario.allmelo.model.db.Addon
import com.dalsario.allmelo.model.repositories.DatabaseRepository
import com.dalsario.allmelo.model.repositories.MelRepository
import com.dalsario.allmelo.utils.copy
import io.reactivex.rxjava3.functions.Action
import java.io.File
import kotlin.io.NoSuchFileException

class RepositoryTask(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any
) : Action {

    override fun run() {
        when (kind) {
            0 -> {
                val repository = owner as DatabaseRepository
                val addons = payload as List<Addon>
                // The existing rows are read before anything is inserted, so the carried counts
                // reflect the state before this update.
                val cachedAddons = repository.addonsDao.getAll()
                    .let(::ArrayList)
                val insertedAddons = ArrayList<Addon>()
                for (addon in addons) {
                    insertedAddons.add(
                        Addon(
                            resource = addon.resource,
                            title = addon.title,
                            preview = addon.preview,
                            description = addon.description,
                            images = addon.images,
                            category = addon.category,
                            rewardedCount = run {
                                // The first cached row with the same resource supplies the count.
                                // Example: a cached row with count 3 keeps 3, and an addon with no
                                // match gets 0.
                                for (cached in cachedAddons) if (addon.resource == cached.resource) return@run cached.rewardedCount
                                0
                            },
                            isMelmod = addon.isMelmod
                        )
                    )
                }
                repository.addonsDao.insertAll(insertedAddons)
            }
            else -> {
                val repository = owner as MelRepository
                val source = payload as File
                val destinationDir = File(repository.resources.getMelonInstallDirPath(true))
                if (!destinationDir.exists()) {
                    // If the directory is missing and mkdirs fails, NoSuchFileException is thrown.
                    destinationDir.mkdirs() || throw NoSuchFileException(destinationDir)
                }
                // The destination keeps the source file's name inside the install directory.
                val destination = File(destinationDir.absolutePath + File.separator + source.name)
                // A false result from copy throws NoSuchFileException naming the destination.
                source.copy(destination) || throw NoSuchFileException(destination)
            }
        }
    }
}
