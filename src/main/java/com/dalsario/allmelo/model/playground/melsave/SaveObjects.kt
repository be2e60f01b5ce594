/*
 * Holds one saved object as Gson maps it to and from JSON: transform, color, physics flags, ids,
 * and joint, constraint and mechanic lists. Each @SerializedName pins the JSON key, so renaming a
 * property leaves the save format unchanged.
 */
package com.dalsario.allmelo.model.playground.melsave

import com.google.gson.annotations.SerializedName

/**
 * There is no no-arg constructor, so Gson bypasses this one and a missing key leaves its property
 * null or zero. List<Any?> entries come back as generic maps, lists, strings, doubles or booleans.
 */
data class SaveObjects(
    @SerializedName("brokenJoints")
    var brokenJoints: List<Any?>,
    @SerializedName("collisionIgnores")
    var collisionIgnores: List<Any?>,
    @SerializedName("color")
    var color: Color,
    @SerializedName("constraints")
    var constraints: List<Constraint>,
    @SerializedName("distJoints")
    var distJoints: List<DistJoint>,
    @SerializedName("freezed")
    var freezed: Boolean,
    @SerializedName("gravity")
    var gravity: Boolean,
    @SerializedName("hingeJoints")
    var hingeJoints: List<Any?>,
    @SerializedName("humanData")
    var humanData: List<Any?>,
    @SerializedName("isHuman")
    var isHuman: Boolean,
    @SerializedName("layer")
    var layer: Int,
    @SerializedName("localId")
    var localId: Int,
    @SerializedName("mechanicData")
    var mechanicData: List<MechanicData>,
    @SerializedName("modedObjectId")
    var modedObjectId: String,
    @SerializedName("objectId")
    var objectId: Int,
    @SerializedName("position")
    var position: Position,
    @SerializedName("rotation")
    var rotation: Rotation,
    @SerializedName("scale")
    var scale: Scale
)
