/*
 * Room data access for table_category, holding the database and an insertion adapter that receive
 * this DAO. Both inserts and clear return Completables over callables, and the reads return
 * Singles from RxRoom over a CategoryQueryCallable. Every method defers its work until
 * subscription, so no call here touches the database on the calling thread.
 */
package com.dalsario.allmelo.model.db;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;

import unnamed.CategoryQueryCallable;
import unnamed.ClearCallable;
import unnamed.DaoInsertAdapter;
import unnamed.DaoStatement;
import unnamed.DaoWriteCallable;

public final class CategoryDao_Impl implements CategoryDao
{
    public final RoomDatabase database;
    public final DaoInsertAdapter insertionAdapter;
    public final DaoStatement statement;
    
    public CategoryDao_Impl(@NonNull final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new DaoInsertAdapter(this, database, 7);
        this.statement = new DaoStatement(this, database, 2);
    }
    
    @NonNull
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
    
    @Override
    public Completable insert(final Category category) {
        // One Category and a whole list go through the same DaoWriteCallable type, with the
        // payload passed as given.
        return Completable.fromCallable(new DaoWriteCallable(7, this, category));
    }
    
    @Override
    public Completable insertAll(final List<Category> list) {
        return Completable.fromCallable(new DaoWriteCallable(8, this, list));
    }
    
    @Override
    public Completable clear() {
        return Completable.fromCallable(new ClearCallable(this, 4));
    }
    
    @Override
    public Single<List<Category>> getAll() {
        // The column order categoryId, name, rewardCount fixes the positions the callable reads.
        // There are no arguments, so the bind count is 0.
        return RxRoom.createSingle(new CategoryQueryCallable(this, RoomSQLiteQuery.acquire("SELECT `table_category`.`categoryId` AS `categoryId`, `table_category`.`name` AS `name`, `table_category`.`rewardCount` AS `rewardCount` FROM table_category", 0), 0));
    }
    
    @Override
    public Single<Integer> count() {
        // Wraps the same callable type with a COUNT query and emits a single Integer.
        return RxRoom.createSingle(new CategoryQueryCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM table_category", 0), 1));
    }
}
