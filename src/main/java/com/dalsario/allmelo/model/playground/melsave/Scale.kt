/*
 * Per-axis scale of a saved object, read by Gson from JSON keys x, y and z.
 */
package com.dalsario.allmelo.model.playground.melsave

import com.google.gson.annotations.SerializedName

data class Scale(
    @SerializedName("x")
    var x: Double,
    @SerializedName("y")
    var y: Double,
    @SerializedName("z")
    var z: Double
)
