/*
 * Gson-mapped group of Addon items under a category name with a reward count; no field has a
 * default, so Kotlin callers must supply all three.
 */
package com.dalsario.allmelo.model.entities

import com.google.gson.annotations.SerializedName
import com.dalsario.allmelo.model.db.Addon

data class GroupAddons(
    @SerializedName("category")
    var category:String,
    @SerializedName("rewardCount")
    var rewardCount: Int,
    @SerializedName("items")
    var items: List<Addon>
)
