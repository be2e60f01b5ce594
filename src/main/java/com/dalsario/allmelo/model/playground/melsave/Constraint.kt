/*
 * Gson reads one constraint from a save into this record: an id, a distance, the start and end
 * object ids with their points, and nested joint and end-object references.
 */
package com.dalsario.allmelo.model.playground.melsave

import com.google.gson.annotations.SerializedName

data class Constraint(
    @SerializedName("constraintId")
    var constraintId: Int,
    @SerializedName("distance")
    var distance: Double,
    @SerializedName("endJoint")
    var endJoint: EndJoint,
    @SerializedName("endObject")
    var endObject: EndObject,
    @SerializedName("endObjectId")
    var endObjectId: Int,
    @SerializedName("endPoint")
    var endPoint: EndPoint,
    @SerializedName("joint")
    var joint: Joint,
    @SerializedName("startObjectId")
    var startObjectId: Int,
    @SerializedName("startPoint")
    var startPoint: StartPoint
)
