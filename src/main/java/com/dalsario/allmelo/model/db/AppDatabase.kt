/*
 * Room database holding the category and addon tables at schema version 3.
 */
package com.dalsario.allmelo.model.db

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [Category::class, Addon::class],
    version = 3,
    exportSchema = true
)
abstract class AppDatabase : RoomDatabase() {


    abstract fun categoryDao(): CategoryDao

    abstract fun addonsDao(): AddonsDao

}
