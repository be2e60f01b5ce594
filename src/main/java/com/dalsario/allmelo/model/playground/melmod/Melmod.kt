/*
 * Gson-mapped description of a mod whose fields are nullable and filled directly from the JSON
 * keys named in SerializedName. The one constructor argument is stored in convertVersion, as a
 * float string for V1 and as an Int otherwise. The version getter turns whatever form Gson read
 * back into an Int.
 */
package com.dalsario.allmelo.model.playground.melmod

import com.google.gson.annotations.SerializedName

class Melmod(version: Int) {
    companion object {
        const val V1 = 1
        const val V2 = 2
    }

    // Version 1 is stored as a float string ("1.0"), later versions as a plain integer
    @SerializedName("convertVersion")
    private var convertVersion: Any? = if (version == V1) version.toFloat().toString() else version

    /**
     * Rebuilds the stored form from the normalised version rather than returning convertVersion,
     * so a Double 1.0 read by Gson yields "1.0" and a Double 2.0 yields 2.
     */
    val convertVersionValue: Any get() = if (version == V1) version.toFloat().toString() else version

    /**
     * Normalises every stored form back to an Int: "1.0" and any number 1 (Gson reads a JSON
     * number as Double) give 1, and null or any other type falls back to V2.
     */
    val version
        get() = when (val version = convertVersion) {
            is String -> version.toFloat().toInt()
            is Number -> version.toInt()
            is Int -> version
            else -> V2
        }

    @SerializedName("category")
    var category: String? = null

    @SerializedName("customCategory")
    var customCategory: String? = null

    /**
     * Flat one-dimensional Int array; its width and height are kept separately in iconWidth and
     * iconHeight, as with mainTexture.
     */
    @SerializedName("icon")
    var icon: Array<Int>? = null

    @SerializedName("iconHeight")
    var iconHeight: Int? = null

    @SerializedName("iconWidth")
    var iconWidth: Int? = null

    @SerializedName("isActivated")
    var isActivated: Boolean? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("canBeTaken")
    var canBeTaken: Boolean? = null

    @SerializedName("canBurn")
    var canBurn: Boolean? = null

    @SerializedName("canGlow")
    var canGlow: Boolean? = null

    @SerializedName("canFloat")
    var canFloat: Boolean? = null

    @SerializedName("collidersJson")
    var collidersJson: List<String>? = null

    /**
     * Elements are untyped, so Gson fills them with its generic forms, such as Double for numbers
     * and maps for objects; modFirearms behaves the same way.
     */
    @SerializedName("glowMap")
    var glowMap: List<Any>? = null

    @SerializedName("grabPosition")
    var grabPosition: GrabPosition? = null

    @SerializedName("mainTexture")
    var mainTexture: Array<Int>? = null

    @SerializedName("mainTextureHeight")
    var mainTextureHeight: Int? = null

    @SerializedName("mainTextureWidth")
    var mainTextureWidth: Int? = null

    @SerializedName("pixelsPerUnit")
    var pixelsPerUnit: Double? = null

    @SerializedName("parts")
    var parts: List<Part>? = null

    @SerializedName("modHuman")
    var modHuman: Array<ModHuman>? = null

    @SerializedName("modFirearms")
    var modFirearms: List<Any>? = null

    @SerializedName("modType")
    var modType: Int? = null

    @SerializedName("uniqueId")
    var uniqueId: String? = null

}
