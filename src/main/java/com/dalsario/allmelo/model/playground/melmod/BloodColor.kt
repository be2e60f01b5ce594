/*
 * Gson-mapped colour with four Double channels under the keys a, b, g and r, nested in ModHuman.
 */
package com.dalsario.allmelo.model.playground.melmod

import com.google.gson.annotations.SerializedName

data class BloodColor(
    @SerializedName("a")
    var a: Double,
    @SerializedName("b")
    var b: Double,
    @SerializedName("g")
    var g: Double,
    @SerializedName("r")
    var r: Double
)
