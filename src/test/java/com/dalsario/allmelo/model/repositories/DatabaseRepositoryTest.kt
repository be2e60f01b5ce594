/*
 * Exercises DatabaseRepository's Room storage: categories and addons are stored, paged, counted,
 * resynced and reopened. Every Rx source runs on the io scheduler and is blocked on through the
 * local get and run helpers. Repositories are created on the shared application context, so
 * several opened within one test share the same database file. The reopen test relies on this.
 */
package com.dalsario.allmelo.model.repositories

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import org.robolectric.RuntimeEnvironment
import com.dalsario.allmelo.model.db.Addon
import com.dalsario.allmelo.model.db.Category
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DatabaseRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()

    // Room refuses the main thread, which is the test's thread under Robolectric.
    private fun <T> Single<T>.get(): T = subscribeOn(Schedulers.io()).blockingGet()
    /**
     * Same as get, for writes that only signal completion.
     */
    private fun Completable.run() = subscribeOn(Schedulers.io()).blockingAwait()

    /**
     * Builds count addons for a category, titled by their 1-based position, with one image each.
     * Two calls with the same arguments give equal field values, which the resync test uses.
     */
    private fun addons(category: String, count: Int) = (1..count).map {
        Addon(category = category, title = "$category $it", resource = "http://host/$category/$it.zip",
            images = arrayListOf("http://host/$it.png"))
    }

    @Test
    fun storesCategoriesAndPagesAddonsTenAtATime() {
        val repository = DatabaseRepository(context)
        // getAll is expected to return Tools before Cars, the order in which they were inserted.
        repository.categoryDao.insertAll(listOf(Category(name = "Tools", rewardCount = 1), Category(name = "Cars", rewardCount = 2))).run()
        repository.saveAddons(addons("Tools", 12) + addons("Cars", 3)).run()

        assertEquals(listOf("Tools", "Cars"), repository.categoryDao.getAll().get()!!.map { it!!.name })
        assertEquals(12, repository.addonsDao.countByCategory("Tools").get())
        // getRanged takes category, limit and offset. With limit 10, offset 0 gives ten rows, and
        // offset 10 of the 12 Tools rows leaves Tools 11 and Tools 12.
        val first = repository.addonsDao.getRanged("Tools", 10, 0).get()
        val second = repository.addonsDao.getRanged("Tools", 10, 10).get()
        assertEquals(10, first.size)
        assertEquals(listOf("Tools 11", "Tools 12"), second.map { it.title })
        // The images list round-trips through storage unchanged.
        assertEquals(arrayListOf("http://host/11.png"), second[0].images)
    }

    @Test
    fun updatedRewardCountSurvivesCatalogueResync() {
        val repository = DatabaseRepository(context)
        repository.saveAddons(addons("Tools", 3)).run()
        // Index 1 is the second stored addon. The expected 0, 2, 0 below shows that rows keep this
        // order.
        val addon = repository.addonsDao.getRanged("Tools", 10, 0).get()[1]
        addon.rewardedCount = 2
        repository.addonsDao.update(addon).run()

        // Saving the same catalogue again must neither add rows (the count stays 3) nor reset the
        // edited rewardedCount.
        repository.saveAddons(addons("Tools", 3)).run()

        val stored = repository.addonsDao.getRanged("Tools", 10, 0).get()
        assertEquals(listOf(0, 2, 0), stored.map { it.rewardedCount })
        assertEquals(3, repository.addonsDao.count().get())
    }

    @Test
    fun reopenedDatabaseFileValidates() {
        DatabaseRepository(context).saveAddons(addons("Tools", 2)).run()
        // A second repository on the same context opens the same file and sees both rows.
        assertEquals(2, DatabaseRepository(context).addonsDao.count().get())

        // Without its stored identity Room checks the file's tables against the expected schema.
        val file = context.getDatabasePath("db_" + context.packageName.replace(".", "_"))
        // Dropping room_master_table removes the stored identity. use closes the raw handle before
        // Room opens the file again.
        SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READWRITE).use {
            it.execSQL("DROP TABLE room_master_table")
        }
        // The count still reads 2, so Room accepts the file and keeps its rows.
        assertEquals(2, DatabaseRepository(context).addonsDao.count().get())
    }
}
