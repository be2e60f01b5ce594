/*
 * Builds a storage object for the given suffix on each call, chosen by id: SharedPreferences named
 * by suffix, a view-pool profile File under filesDir, a DivState DAO over a writable database, or
 * another writable database. Nothing is cached here, and the Any result must be cast by the
 * caller.
 */
package unnamed

import android.content.Context
import com.yandex.div.state.DivStateDatabase
import com.yandex.div.state.db.DivStateDaoImpl
import com.yandex.div.state.db.DivStateDbOpenHelper
import com.yandex.div.storage.db.DatabaseOpenHelper
import java.io.File

class StorageProvider(private val context: Context, private val suffix: String, private val id: Int) :
    () -> Any {

    override fun invoke(): Any {
        return when (id) {
            0 -> context.getSharedPreferences(suffix, Context.MODE_PRIVATE)
            1 -> File(context.filesDir, "divkit_optimized_viewpool_profile_$suffix.json")
            2 -> {
                val database = DivStateDbOpenHelper(context, suffix).writableDatabase
                val result = DivStateDaoImpl(database)
                // Entries modified before the current time minus DivStateDatabase.d are deleted
                // before the DAO is returned.
                result.deleteModifiedBefore(System.currentTimeMillis() - DivStateDatabase.d)
                result
            }

            else -> DatabaseOpenHelper(context, suffix).writableDatabase
        }
    }
}
