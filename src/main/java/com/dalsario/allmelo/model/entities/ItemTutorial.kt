/*
 * Holds one tutorial entry parsed from JSON with a title, image and description, each empty by
 * default.
 */
package com.dalsario.allmelo.model.entities

import com.google.gson.annotations.SerializedName

data class ItemTutorial(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("image")
    var image:String = "",
    @SerializedName("description")
    var description:String = ""
)
