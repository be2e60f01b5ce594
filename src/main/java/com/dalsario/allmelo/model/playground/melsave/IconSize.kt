/*
 * Gson binds the JSON keys x and y to two mutable Double fields.
 */
package com.dalsario.allmelo.model.playground.melsave

import com.google.gson.annotations.SerializedName

data class IconSize(
    @SerializedName("x")
    var x: Double,
    @SerializedName("y")
    var y: Double
)
