/*
 * Describes one collider shape that Gson reads from or writes to JSON.
 */
package com.dalsario.allmelo.model.playground.melmod.colliders

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys missing from the JSON keep those defaults and points
 * stays null.
 */
data class Collider(
    @SerializedName("colliderIndex")
    var colliderIndex: Int = 0,
    @SerializedName("materialIndex")
    var materialIndex: Int = 6,
    @SerializedName("position")
    var position: XYPosition = XYPosition(0.0, 0.0),
    @SerializedName("size")
    var size: XYSize = XYSize(0.0, 0.0),
    @SerializedName("points")
    var points: List<XYPosition>? = null,
)
