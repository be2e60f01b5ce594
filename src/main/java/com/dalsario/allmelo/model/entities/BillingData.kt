/*
 * Holds billing-screen content parsed from JSON with Gson: a gif, premium text, price text and
 * info text, each defaulting to an empty string.
 */
package com.dalsario.allmelo.model.entities

import com.google.gson.annotations.SerializedName

data class BillingData(
    @SerializedName("gif")
    var gif:String = "",
    @SerializedName("premium")
    var premiumText:String = "",
    @SerializedName("price")
    var priceText:String = "",
    @SerializedName("info")
    var infoText:String = ""
)
