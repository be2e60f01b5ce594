/*
 * Room row for table_addon that Gson also fills from JSON via the SerializedName keys, and that
 * can be passed between Android components as a Parcelable. The images list has no SQLite type of
 * its own, so it is stored as one JSON text column through DataConverter. The id default of 0 lets
 * Room generate the key on insert.
 */
package com.dalsario.allmelo.model.db

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The unique index on resource works with the REPLACE inserts in AddonsDao: a new row with an
 * existing resource deletes the old row instead of failing.
 */
@TypeConverters(DataConverter::class)
@Entity(tableName = "table_addon", indices = [Index("resource", unique = true)])
@Parcelize
data class Addon(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "addonId")
    var id: Long = 0,
    @SerializedName("category")
    @ColumnInfo(name = "category")
    var category: String = "",
    @SerializedName("title")
    @ColumnInfo(name = "title")
    var title: String = "",
    @SerializedName("preview")
    @ColumnInfo(name = "preview")
    var preview: String = "",
    @SerializedName("description")
    @ColumnInfo(name = "description")
    var description: String = "",
    @SerializedName("images")
    @ColumnInfo(name = "images")
    var images: ArrayList<String> = arrayListOf(),
    @SerializedName("resource")
    @ColumnInfo(name = "resource")
    var resource: String = "",
    @SerializedName("rewardedCount")
    @ColumnInfo(name = "rewardedCount")
    var rewardedCount: Int = 0,
    @SerializedName("isMelmod")
    @ColumnInfo(name = "isMelmod")
    var isMelmod: Boolean = true
) : Parcelable
