/*
 * Room data access for table_addon, sharing one RoomDatabase and one DataConverter with the
 * adapters and callables it builds, each of which gets this DAO. insertAll and getAll block the
 * calling thread. The other writes are returned as Completables and the other reads as Singles, so
 * nothing touches the database until something subscribes. Each read binds its arguments into a
 * RoomSQLiteQuery and passes that query to an AddonQueryCallable. getAll reads the cursor by
 * column position and rebuilds each Addon by hand.
 */
package com.dalsario.allmelo.model.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.DBUtil;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.AddonChangeAdapter;
import unnamed.AddonQueryCallable;
import unnamed.ClearCallable;
import unnamed.DaoInsertAdapter;
import unnamed.DaoStatement;
import unnamed.DaoWriteCallable;

public final class AddonsDao_Impl implements AddonsDao
{
    /**
     * Used only by getAll to turn the stored images text back into a list.
     */
    public final DataConverter converter;
    public final RoomDatabase database;
    public final DaoInsertAdapter insertionAdapter;
    public final AddonChangeAdapter updateAdapter;
    public final DaoStatement statement;
    
    public AddonsDao_Impl(@NonNull final RoomDatabase database) {
        this.converter = new DataConverter();
        this.database = database;
        this.insertionAdapter = new DaoInsertAdapter(this, database, 6);
        this.updateAdapter = new AddonChangeAdapter(this, database);
        this.statement = new DaoStatement(this, database, 1);
    }
    
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
    
    @Override
    public void insertAll(final List<Addon> list) {
        // Room throws here if a suspending transaction is open on another thread, because this
        // call blocks.
        this.database.assertNotSuspendingTransaction();
        // Wrapping the batch in one transaction makes the whole list land or none of it: if insert
        // throws, setTransactionSuccessful is skipped and endTransaction rolls back.
        this.database.beginTransaction();
        try {
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }
    
    @Override
    public Completable update(final Addon addon) {
        // fromCallable defers the write until subscription, and a Completable that is never
        // subscribed writes nothing.
        return Completable.fromCallable(new DaoWriteCallable(6, this, addon));
    }
    
    @Override
    public Completable clear() {
        return Completable.fromCallable(new ClearCallable(this, 3));
    }
    
    @Override
    public Single<List<Addon>> getAllByCategory(final String category) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM table_addon WHERE category = ?", 1);
        // In SQL, "category = NULL" never matches, so a null category yields an empty list rather
        // than the rows whose category is NULL.
        if (category == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, category);
        }
        return RxRoom.createSingle(new AddonQueryCallable(this, acquire, 2));
    }
    
    @Override
    public Single<Integer> countByCategory(final String category) {
        // LIKE is used here instead of =, so % and _ in the argument act as wildcards; for example
        // "%" counts every row whose category is not NULL.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM table_addon WHERE category LIKE ?", 1);
        if (category == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, category);
        }
        return RxRoom.createSingle(new AddonQueryCallable(this, acquire, 0));
    }
    
    @Override
    public Single<Integer> count() {
        return RxRoom.createSingle(new AddonQueryCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM table_addon", 0), 4));
    }
    
    @Override
    public Single<Addon> getById(final long id) {
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM table_addon WHERE addonId = ?", 1);
        acquire.bindLong(1, id);
        return RxRoom.createSingle(new AddonQueryCallable(this, acquire, 3));
    }
    
    @Override
    public Single<List<Addon>> getRanged(final String category, final int limit, final int offset) {
        // Pages with LIMIT and OFFSET: limit 20 with offset 40 skips the first 40 matching rows
        // and returns up to the next 20.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM table_addon WHERE category LIKE ? LIMIT ? OFFSET ?", 3);
        if (category == null) {
            acquire.bindNull(1);
        }
        else {
            acquire.bindString(1, category);
        }
        // SQLite treats a negative LIMIT as no upper bound, so limit -1 returns every row after
        // the offset.
        acquire.bindLong(2, (long)limit);
        acquire.bindLong(3, (long)offset);
        return RxRoom.createSingle(new AddonQueryCallable(this, acquire, 1));
    }
    
    @Override
    public List<Addon> getAll() {
        // The explicit column list fixes the positions 0 to 8 that the loop below reads.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT `table_addon`.`addonId` AS `addonId`, `table_addon`.`category` AS `category`, `table_addon`.`title` AS `title`, `table_addon`.`preview` AS `preview`, `table_addon`.`description` AS `description`, `table_addon`.`images` AS `images`, `table_addon`.`resource` AS `resource`, `table_addon`.`rewardedCount` AS `rewardedCount`, `table_addon`.`isMelmod` AS `isMelmod` FROM table_addon", 0);
        this.database.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory first, and no cancellation
        // signal is given.
        final Cursor query = DBUtil.query(this.database, acquire, false, null);
        final ArrayList<Addon> list;
        try {
            // Column indices follow the order of the SELECT list above
            list = new ArrayList<Addon>(query.getCount());
            while (query.moveToNext()) {
                final long addonId = query.getLong(0);
                String string;
                // Nullable text columns are checked with isNull first, so a SQL NULL becomes a
                // Java null in the Addon.
                if (query.isNull(1)) {
                    string = null;
                }
                else {
                    string = query.getString(1);
                }
                String string2;
                if (query.isNull(2)) {
                    string2 = null;
                }
                else {
                    string2 = query.getString(2);
                }
                String string3;
                if (query.isNull(3)) {
                    string3 = null;
                }
                else {
                    string3 = query.getString(3);
                }
                String string4;
                if (query.isNull(4)) {
                    string4 = null;
                }
                else {
                    string4 = query.getString(4);
                }
                String string5;
                if (query.isNull(5)) {
                    string5 = null;
                }
                else {
                    string5 = query.getString(5);
                }
                // Column 5 holds images as a single string, which the converter expands into a
                // list.
                final ArrayList<String> list2 = this.converter.fromList(string5);
                String string6;
                if (query.isNull(6)) {
                    string6 = null;
                }
                else {
                    string6 = query.getString(6);
                }
                // isMelmod is stored as an integer: any non-zero value becomes true and 0 becomes
                // false.
                list.add(new Addon(addonId, string, string2, string3, string4, list2, string6, query.getInt(7), query.getInt(8) != 0));
            }
        }
        finally {
            // Runs even if a read throws. Closing the cursor and releasing the query returns it to
            // Room's pool, so acquire must not be used after this.
            query.close();
            acquire.release();
        }
        return list;
    }
}
