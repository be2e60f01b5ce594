/*
 * Room queries on table_addon. Most calls return RxJava Single or Completable and run only when
 * subscribed. insertAll and getAll are plain functions that run on the calling thread.
 */
package com.dalsario.allmelo.model.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface AddonsDao {

    @Query("DELETE FROM table_addon")
    fun clear(): Completable

    /**
     * As a Single, this signals an error rather than null when no row has the id.
     */
    @Query("SELECT * FROM table_addon WHERE addonId = :id")
    fun getById(id: Long): Single<Addon>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(addons: List<Addon>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(addon: Addon): Completable

    @Query("SELECT * FROM table_addon WHERE category = :category")
    fun getAllByCategory(category: String): Single<List<Addon>>

    @Query("SELECT * FROM table_addon")
    fun getAll(): List<Addon>

    /**
     * category goes through LIKE, so % patterns widen the match. For example, limit 20 with offset
     * 40 gives the third page of 20.
     */
    @Transaction
    @Query("SELECT * FROM table_addon WHERE category LIKE :category LIMIT :limit OFFSET :offset")
    fun getRanged(category: String, limit: Int, offset: Int): Single<List<Addon>>

    /**
     * This uses the same LIKE filter as getRanged, so it gives the total for that paging.
     */
    @Transaction
    @Query("SELECT COUNT(*) FROM table_addon WHERE category LIKE :category")
    fun countByCategory(category: String): Single<Int>

    @Query("SELECT COUNT(*) FROM table_addon")
    fun count(): Single<Int>

}
