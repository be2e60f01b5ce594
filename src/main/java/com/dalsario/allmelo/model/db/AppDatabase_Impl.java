/*
 * Room database over table_category and table_addon. Each DAO is created lazily with
 * double-checked locking and then reused for the life of the instance. createOpenHelper connects
 * the platform open helper to a RoomOpenHelper driven by AppDatabaseOpenDelegate. The static
 * accessors let that delegate read the callback list and replace mDatabase, both inherited from
 * the base class. clearAllTables empties both tables in one transaction, then checkpoints the WAL
 * and vacuums.
 */
package com.dalsario.allmelo.model.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AppDatabaseOpenDelegate;

public final class AppDatabase_Impl extends AppDatabase
{
    /**
     * volatile lets the unlocked null check in categoryDao and addonsDao see a fully built
     * instance.
     */
    public volatile CategoryDao_Impl categoryDao;
    public volatile AddonsDao_Impl addonsDao;
    
    // Accessors for the inherited protected state, used by the open delegate
    public static List getCallbacks(final AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }
    
    public static List peekCallbacks(final AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }
    
    public static void setDatabase(final AppDatabase_Impl impl, final SupportSQLiteDatabase mDatabase) {
        // Replaces the base class's database handle, which later transactions and queries run
        // against.
        impl.mDatabase = mDatabase;
    }
    
    public static List fetchCallbacks(final AppDatabase_Impl impl) {
        return impl.mCallbacks;
    }
    
    @Override
    public void clearAllTables() {
        // This is blocking work, and Room throws here when it is called on the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `table_category`");
            writableDatabase.execSQL("DELETE FROM `table_addon`");
            super.setTransactionSuccessful();
        }
        finally {
            // Rolls back both DELETEs if either one threw, so neither table is left half-cleared.
            super.endTransaction();
            // The checkpoint flushes the WAL into the main file. VACUUM runs only when no outer
            // transaction is still open, because SQLite refuses to VACUUM inside a transaction.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }
    
    @Override
    @NonNull
    public InvalidationTracker createInvalidationTracker() {
        // There are no views or shadow tables, so both maps are empty. Both table names are
        // registered, so observers of either table are notified of changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), new String[] { "table_category", "table_addon" });
    }
    
    @Override
    @NonNull
    public SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration databaseConfiguration) {
        final RoomOpenHelper open = new RoomOpenHelper(databaseConfiguration, new AppDatabaseOpenDelegate(this), "8c932a365a93796149fed7ddeaa08942", "7cc49a9250d78d72b712c21b9127a848");
        // The RoomOpenHelper is set as the callback, so create, open and upgrade events for the
        // named file go through the delegate.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(open).build());
    }
    
    @Override
    @NonNull
    public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList<Migration>();
    }
    
    @Override
    @NonNull
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<Class<? extends AutoMigrationSpec>>();
    }
    
    @Override
    @NonNull
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Both DAOs report empty converter lists, so Room has no extra type converters to supply.
        final HashMap<Class<?>, List<Class<?>>> hashMap = new HashMap<Class<?>, List<Class<?>>>();
        hashMap.put(CategoryDao.class, CategoryDao_Impl.getRequiredConverters());
        hashMap.put(AddonsDao.class, AddonsDao_Impl.getRequiredConverters());
        return hashMap;
    }
    
    @Override
    public CategoryDao categoryDao() {
        // This fast path skips the lock once the DAO exists. The second check inside synchronized
        // stops two racing threads from each creating an instance.
        if (this.categoryDao != null) {
            return this.categoryDao;
        }
        synchronized (this) {
            if (this.categoryDao == null) {
                this.categoryDao = new CategoryDao_Impl(this);
            }
            return this.categoryDao;
        }
    }
    
    @Override
    public AddonsDao addonsDao() {
        // Uses the same double-checked pattern as categoryDao, also locking on this database
        // instance.
        if (this.addonsDao != null) {
            return this.addonsDao;
        }
        synchronized (this) {
            if (this.addonsDao == null) {
                this.addonsDao = new AddonsDao_Impl(this);
            }
            return this.addonsDao;
        }
    }
}
