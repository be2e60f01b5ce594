/*
 * Top-level JSON shape holding a version number (0 by default), billing content and a tutorial
 * list; the last two may be null.
 */
package com.dalsario.allmelo.model.entities

import com.google.gson.annotations.SerializedName

data class UtilsData(
    @SerializedName("version")
    var version: Float = 0f,
    @SerializedName("billing_data")
    var billingData: BillingData?,
    @SerializedName("tutorial")
    var tutorial : List<ItemTutorial>?
)
