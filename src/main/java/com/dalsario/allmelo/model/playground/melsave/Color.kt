/*
 * Gson binds a saved color's JSON keys w, x, y and z to four mutable Double fields.
 */
package com.dalsario.allmelo.model.playground.melsave

import com.google.gson.annotations.SerializedName

data class Color(
    @SerializedName("w")
    var w: Double,
    @SerializedName("x")
    var x: Double,
    @SerializedName("y")
    var y: Double,
    @SerializedName("z")
    var z: Double
)
