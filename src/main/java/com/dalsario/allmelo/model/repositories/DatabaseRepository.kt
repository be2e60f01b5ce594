package com.dalsario.allmelo.model.repositories

import android.content.Context
import androidx.room.Room
import com.dalsario.allmelo.model.db.Addon
import com.dalsario.allmelo.model.db.AddonsDao
import com.dalsario.allmelo.model.db.AppDatabase
import com.dalsario.allmelo.model.db.CategoryDao
import io.reactivex.rxjava3.core.Completable
import unnamed.RepositoryTask

class DatabaseRepository(context: Context) {

    private val database: AppDatabase

    val addonsDao: AddonsDao
        get() = database.addonsDao()

    val categoryDao: CategoryDao
        get() = database.categoryDao()

    init {
        // Dots in the package name become underscores, so a package "a.b.c" gets a database file
        // named "db_a_b_c".
        val dbName = context.packageName.replace(".","_")
        database = Room.databaseBuilder(
            context,
            AppDatabase::class.java, "db_$dbName"
        )
            .fallbackToDestructiveMigration()
            .build()
    }

    /**
     * Nothing is inserted until subscription, and the insert runs on whatever scheduler the caller
     * subscribes on. An addon already stored under the same resource keeps its rewardedCount.
     */
    fun saveAddons(addons: List<Addon>): Completable {
        return Completable.fromAction(RepositoryTask(0, this, addons))
    }
}
