/*
 * Models one saved object as a record that Gson fills from JSON. Each property is bound to the
 * JSON key named in its annotation, and SaveObjectContainer holds a list of these records. The
 * List<Any> properties take whatever JSON they hold with no fixed element type.
 */
package com.dalsario.allmelo.model.playground.melsave

import com.google.gson.annotations.SerializedName

/**
 * The annotations target the backing field because Gson reads and writes fields rather than Kotlin
 * properties. Each key string must match the saved JSON exactly, including spellings such as
 * freezed and modedObjectId.
 */
data class SaveObjectChildren(
	@field:SerializedName("brokenJoints")
	var brokenJoints: List<Any>,

	@field:SerializedName("childIndex")
	var childIndex: List<Int>,

	@field:SerializedName("childName")
	var childName: String,

	@field:SerializedName("collisionIgnores")
	var collisionIgnores: List<Any>,

	@field:SerializedName("color")
	var color: Color,

	@field:SerializedName("constraints")
	var constraints: List<Any>,

	@field:SerializedName("distJoints")
	var distJoints: List<Any>,

	@field:SerializedName("freezed")
	var freezed: Boolean,

	@field:SerializedName("gravity")
	var gravity: Boolean,

	@field:SerializedName("hingeJoints")
	var hingeJoints: List<Any>,

	@field:SerializedName("humanData")
	var humanData: List<Any>,

	@field:SerializedName("isHuman")
	var isHuman: Boolean,

	@field:SerializedName("layer")
	var layer: Int,

	@field:SerializedName("localId")
	var localId: Int,

	@field:SerializedName("mechanicData")
	var mechanicData: List<Any>,

	@field:SerializedName("modedObjectId")
	var modedObjectId: String,

	@field:SerializedName("objectId")
	var objectId: Int,

	@field:SerializedName("position")
	var position: Position,

	@field:SerializedName("rotation")
	var rotation: Rotation,

	@field:SerializedName("scale")
	var scale: Scale
)
