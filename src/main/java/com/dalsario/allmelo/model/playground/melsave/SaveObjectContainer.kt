/*
 * Groups a save's child-object list and its SaveObjects into one JSON-mapped record.
 */
package com.dalsario.allmelo.model.playground.melsave

import com.google.gson.annotations.SerializedName

data class SaveObjectContainer(
	@field:SerializedName("saveObjectChildren")
	var saveObjectChildren: List<SaveObjectChildren>,

	@field:SerializedName("saveObjects")
	var saveObjects: SaveObjects
)
