/*
 * RxJava-wrapped queries on table_category. Every call returns Single or Completable, so nothing
 * reaches the database until subscribed.
 */
package com.dalsario.allmelo.model.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface CategoryDao {

    @Query("DELETE FROM table_category")
    fun clear(): Completable

    @Query("SELECT * FROM table_category")
    fun getAll(): Single<List<Category?>?>

    /**
     * With REPLACE, a clash on id or name overwrites the stored row rather than failing the
     * Completable.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(categories: List<Category?>): Completable

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(category: Category): Completable

    @Query("SELECT COUNT(*) FROM table_category")
    fun count(): Single<Int>

}
