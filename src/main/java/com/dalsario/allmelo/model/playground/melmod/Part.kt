/*
 * Holds one part's settings as Gson reads them from JSON, each property bound to the key of the
 * same name.
 */
package com.dalsario.allmelo.model.playground.melmod

import com.google.gson.annotations.SerializedName

/**
 * Gson turns glowMap entries into generic maps, lists, strings or doubles, and the two texture
 * sizes stay null when their keys are absent.
 */
data class Part(
    @SerializedName("canBeTaken")
    var canBeTaken: Boolean,
    @SerializedName("canBurn")
    var canBurn: Boolean,
    @SerializedName("canFloat")
    var canFloat: Boolean,
    @SerializedName("canGlow")
    var canGlow: Boolean,
    @SerializedName("collidersJson")
    var collidersJson: List<String>,
    @SerializedName("glowMap")
    var glowMap: List<Any>,
    @SerializedName("grabPosition")
    var grabPosition: GrabPosition,
    @SerializedName("mainTexture")
    var mainTexture: String,
    @SerializedName("mainTextureHeight")
    var mainTextureHeight: Int?,
    @SerializedName("mainTextureWidth")
    var mainTextureWidth: Int?,
    @SerializedName("pixelsPerUnit")
    var pixelsPerUnit: Double
)
