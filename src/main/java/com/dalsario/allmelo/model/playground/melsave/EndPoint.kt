/*
 * Gson binds a JSON object with keys x, y and z to three mutable Double coordinates.
 */
package com.dalsario.allmelo.model.playground.melsave

import com.google.gson.annotations.SerializedName

data class EndPoint(
    @SerializedName("x")
    var x: Double,
    @SerializedName("y")
    var y: Double,
    @SerializedName("z")
    var z: Double
)
