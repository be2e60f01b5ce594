/*
 * Wraps one of two RoomDatabase calls as a function of SupportSQLiteDatabase, with kind choosing
 * the call: 0 calls database.a(), and any other kind ends the transaction through Room's internal
 * accessor.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class RoomTransactionAction(val database: RoomDatabase, val kind: Int) : Function1<SupportSQLiteDatabase, Any?> {
    /**
     * The SupportSQLiteDatabase argument is never used; only the stored database is touched, and
     * the result is always null.
     */
    fun runOn(sqliteDatabase: SupportSQLiteDatabase): Any? {
        when(kind) {
            0 -> database.a()
            else -> RoomDatabase.`_access$internalEndTransaction`(database)
        }
        return null
    }

    override fun invoke(p1: SupportSQLiteDatabase): Any? {
        runOn(p1)
        return null
    }
}
