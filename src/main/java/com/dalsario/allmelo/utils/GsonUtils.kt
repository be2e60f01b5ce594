/*
 * Wraps Gson with reified type tokens, so generic types such as List<T> keep their element type
 * when converting to and from JSON. A null input serializes to an empty string, not "null".
 */
package com.dalsario.allmelo.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSerializer
import com.google.gson.reflect.TypeToken

object GsonUtils {

    /**
     * Gson returns null for empty input, which the nullable result carries through.
     */
    inline fun <reified T> fromJson(data: String): T? {
        val gson = Gson()
        val type = object : TypeToken<T>() {}.type
        return gson.fromJson(data, type)
    }

    inline fun <reified T> toJson(data: T?): String {
        return when (data) {
            null -> ""
            else -> {
                val gson = Gson()
                val type = object : TypeToken<T>() {}.type
                gson.toJson(data, type)
            }
        }
    }

    /**
     * The adapter is registered for the exact type T only.
     */
    inline fun <reified T> toJson(data: T?, adapter: JsonSerializer<T>): String {
        val type = object : TypeToken<T>() {}.type
        val gson = GsonBuilder().registerTypeAdapter(type, adapter).create()
        return when (data) {
            null -> ""
            else -> {
                gson.toJson(data, object : TypeToken<T>() {}.type)
            }
        }
    }
}
