/*
 * Holds mutable state around one SQLiteOpenHelper: a version, a writable and a readable database,
 * two insertion-ordered sets and an open counter. All of these are public fields, and no logic
 * acts on them here.
 */
package unnamed

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

// Wraps an SQLiteOpenHelper together with the databases opened from it.
class SqliteDatabaseManager(
    @JvmField
    val helper: SQLiteOpenHelper,
) {
    @JvmField
    var version: Int = 0

    @JvmField
    var writableDb: SQLiteDatabase? = null

    @JvmField
    var readableDb: SQLiteDatabase? = null

    @JvmField
    val listeners: LinkedHashSet<Any?> = LinkedHashSet()

    @JvmField
    val pendingItems: LinkedHashSet<Any?> = LinkedHashSet()

    @JvmField
    var openCount: Int = 0
}
