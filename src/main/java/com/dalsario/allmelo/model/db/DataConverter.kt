/*
 * Converts Addon's string lists to and from JSON text with Gson, so Room can keep them in one
 * column.
 */
package com.dalsario.allmelo.model.db

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalsario.allmelo.utils.GsonUtils

class DataConverter {

    @TypeConverter
    fun toList(data: List<String>?): String {
        return GsonUtils.run {
            // A null list is stored as an empty string, not as SQL NULL.
            if (data == null) ""
            else Gson().toJson(data, object : TypeToken<List<String>>() {}.type)
        }
    }

    @TypeConverter
    fun fromList(data: String?): ArrayList<String>? {
        return GsonUtils.run {
            // The type token makes Gson build an ArrayList of strings.
            Gson().fromJson<ArrayList<String>>(data, object : TypeToken<ArrayList<String>>() {}.type)
        }
    }



}
