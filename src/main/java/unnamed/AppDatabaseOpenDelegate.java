/*
 * RoomOpenHelper calls this delegate at each stage of the database file's life. A new file gets
 * createAllTables and then onCreate, and a destructive migration gets dropAllTables before the
 * tables are created again. After creation or migration the schema check in onValidateSchema runs,
 * and each open ends in onOpen, which attaches the connection. The SQL in createAllTables and the
 * TableInfo expectations in onValidateSchema describe the same two tables, so changing one without
 * the other makes validation fail. Each hook that walks the registered callbacks skips them when
 * the list is null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.dalsario.allmelo.model.db.AppDatabase_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Schema of AppDatabase version 3 for RoomOpenHelper. The SQL is what Room's compiler writes for
 * the entities Category and Addon; it hashes to the identity hash AppDatabase_Impl passes in, so
 * any change here must change the entities, the version and both hashes together.
 */
public final class AppDatabaseOpenDelegate extends RoomOpenHelper.Delegate
{
    /**
     * Held so the hooks can reach the database's callback lists and invalidation tracker; nothing
     * in this class queries through it.
     */
    private final AppDatabase_Impl database;

    public AppDatabaseOpenDelegate(final AppDatabase_Impl database) {
        // Schema version 3 goes to RoomOpenHelper, which compares it with the version stored in an
        // existing file to decide whether migration is needed.
        super(3);
        this.database = database;
    }

    @Override
    public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run against a file that already has the table without failing;
        // AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_category` (`categoryId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `rewardCount` INTEGER NOT NULL)");
        // A second category with the same name conflicts on this index; with the INSERT OR REPLACE
        // used for inserts, the older row is deleted and the new one takes its place.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_category_name` ON `table_category` (`name`)");
        // The images list is stored as one TEXT value, and isMelmod is an INTEGER holding 1 or 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `table_addon` (`addonId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category` TEXT NOT NULL, `title` TEXT NOT NULL, `preview` TEXT NOT NULL, `description` TEXT NOT NULL, `images` TEXT NOT NULL, `resource` TEXT NOT NULL, `rewardedCount` INTEGER NOT NULL, `isMelmod` INTEGER NOT NULL)");
        // Same rule as for category names: a second addon with an equal resource replaces the
        // first on INSERT OR REPLACE.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_table_addon_resource` ON `table_addon` (`resource`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is the fixed key Room reads the hash back from, and INSERT OR REPLACE keeps it
        // to one row however often this runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8c932a365a93796149fed7ddeaa08942')");
    }

    @Override
    public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // room_master_table is not dropped here; createAllTables, which Room runs next on a
        // destructive migration, replaces its row.
        db.execSQL("DROP TABLE IF EXISTS `table_category`");
        db.execSQL("DROP TABLE IF EXISTS `table_addon`");
        // The callbacks run only after both drops, so onDestructiveMigration sees the schema
        // already removed.
        final List callbacks = AppDatabase_Impl.getCallbacks(this.database);
        if (callbacks != null) {
            for (final Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onDestructiveMigration(db);
            }
        }
    }

    @Override
    public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // RoomOpenHelper runs this after createAllTables, so each callback sees both tables in
        // place.
        final List callbacks = AppDatabase_Impl.peekCallbacks(this.database);
        if (callbacks != null) {
            for (final Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onCreate(db);
            }
        }
    }

    @Override
    public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is handed to the database instance first, before the tracker is set up
        // and before any onOpen callback sees it.
        AppDatabase_Impl.setDatabase(this.database, db);
        // RoomDatabase.internalInitInvalidationTracker is protected; this is the tracker call it
        // makes (Kotlin-internal, so its JVM name carries the module suffix).
        this.database.getInvalidationTracker().internalInit$room_runtime_release(db);
        // Callbacks come last, once the connection and tracker are ready.
        final List callbacks = AppDatabase_Impl.fetchCallbacks(this.database);
        if (callbacks != null) {
            for (final Object callback : callbacks) {
                ((RoomDatabase.Callback) callback).onOpen(db);
            }
        }
    }

    @Override
    public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes the triggers Room uses to keep FTS tables in step before migrations run; this
        // schema has no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
    }

    @Override
    @NonNull
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each column gives its type affinity, NOT NULL, its position in the primary key (1 for
        // the id, 0 for every other column) and no default; all must match what TableInfo.read
        // finds.
        final HashMap<String, TableInfo.Column> categoryColumns = new HashMap<String, TableInfo.Column>(3);
        categoryColumns.put("categoryId", new TableInfo.Column("categoryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        categoryColumns.put("rewardCount", new TableInfo.Column("rewardCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> categoryIndices = new HashSet<TableInfo.Index>(1);
        // Unique, over the single column name, ascending, matching the index created in
        // createAllTables.
        categoryIndices.add(new TableInfo.Index("index_table_category_name", true, Arrays.asList("name"), Arrays.asList("ASC")));
        final TableInfo category = new TableInfo("table_category", categoryColumns, new HashSet<TableInfo.ForeignKey>(0), categoryIndices);
        // TableInfo.read loads the table as it really is in db, and equals compares the name,
        // columns, foreign keys and indices.
        final TableInfo categoryFound = TableInfo.read(db, "table_category");
        if (!category.equals(categoryFound)) {
            // The first mismatch returns at once, so table_addon is not checked; Room puts this
            // message, with both descriptions, into the exception it raises.
            return new RoomOpenHelper.ValidationResult(false, "table_category(com.dalsario.allmelo.model.db.Category).\n Expected:\n" + category + "\n Found:\n" + categoryFound);
        }
        // Nine columns, as in the table_addon CREATE statement; addonId alone is the primary key.
        final HashMap<String, TableInfo.Column> addonColumns = new HashMap<String, TableInfo.Column>(9);
        addonColumns.put("addonId", new TableInfo.Column("addonId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        addonColumns.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        addonColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        addonColumns.put("preview", new TableInfo.Column("preview", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        addonColumns.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        addonColumns.put("images", new TableInfo.Column("images", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        addonColumns.put("resource", new TableInfo.Column("resource", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        addonColumns.put("rewardedCount", new TableInfo.Column("rewardedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        addonColumns.put("isMelmod", new TableInfo.Column("isMelmod", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.Index> addonIndices = new HashSet<TableInfo.Index>(1);
        addonIndices.add(new TableInfo.Index("index_table_addon_resource", true, Arrays.asList("resource"), Arrays.asList("ASC")));
        final TableInfo addon = new TableInfo("table_addon", addonColumns, new HashSet<TableInfo.ForeignKey>(0), addonIndices);
        final TableInfo addonFound = TableInfo.read(db, "table_addon");
        if (!addon.equals(addonFound)) {
            return new RoomOpenHelper.ValidationResult(false, "table_addon(com.dalsario.allmelo.model.db.Addon).\n Expected:\n" + addon + "\n Found:\n" + addonFound);
        }
        // Both tables match the entities, so the open goes on.
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
