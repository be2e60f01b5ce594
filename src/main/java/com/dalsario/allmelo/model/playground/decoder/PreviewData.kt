/*
 * A file preview: a path plus optional Int array data, compared by path and array contents; the
 * creation-time millisecond signature only feeds getKey.
 */
package com.dalsario.allmelo.model.playground.decoder

import java.io.File

data class PreviewData(
    val filePath: String,
    val data: Array<Int>? = null,
) {
    var signature = System.currentTimeMillis()

    /**
     * Equal previews created in different milliseconds still get different keys, because signature
     * is left out of equals.
     */
    fun getKey() = "${filePath}_$signature"

    fun getName() = File(filePath).name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreviewData) return false
        if (filePath != other.filePath) return false
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false
        return true
    }

    override fun hashCode(): Int {
        var result = filePath.hashCode()
        result = 31 * result + (data?.contentHashCode() ?: 0)
        return result
    }
}
