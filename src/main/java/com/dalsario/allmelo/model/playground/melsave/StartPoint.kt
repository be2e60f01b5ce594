/*
 * A three-axis point that Gson reads from JSON keys x, y and z as doubles.
 */
package com.dalsario.allmelo.model.playground.melsave

import com.google.gson.annotations.SerializedName

data class StartPoint(
    @SerializedName("x")
    var x: Double,
    @SerializedName("y")
    var y: Double,
    @SerializedName("z")
    var z: Double
)
