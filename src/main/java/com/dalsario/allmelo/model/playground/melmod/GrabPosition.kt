/*
 * Gson-mapped position with Double x, y and z, held by Melmod's grabPosition field.
 */
package com.dalsario.allmelo.model.playground.melmod

import com.google.gson.annotations.SerializedName

data class GrabPosition(
    @SerializedName("x")
    var x: Double,
    @SerializedName("y")
    var y: Double,
    @SerializedName("z")
    var z: Double
)
