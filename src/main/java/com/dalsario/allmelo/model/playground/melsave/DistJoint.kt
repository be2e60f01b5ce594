/*
 * Gson maps the JSON keys dist and index onto a Double and an Int.
 */
package com.dalsario.allmelo.model.playground.melsave

import com.google.gson.annotations.SerializedName

data class DistJoint(
    @SerializedName("dist")
    var dist: Double,
    @SerializedName("index")
    var index: Int
)
