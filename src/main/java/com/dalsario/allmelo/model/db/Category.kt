/*
 * Room row and Parcelable for a category. name and rewardCount have no defaults, so callers must
 * supply both.
 */
package com.dalsario.allmelo.model.db

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Because name is unique, a REPLACE insert with an existing name removes the old row.
 */
@Entity(tableName = "table_category", indices = [Index("name", unique = true)])
@Parcelize
data class Category(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "categoryId")
    var id: Long = 0,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "rewardCount")
    var rewardCount: Int
) : Parcelable
