/*
 * Gson-mapped per-human settings held in Melmod's modHuman array: a blood colour, a blink flag, an
 * eyelid colour and two String arrays.
 */
package com.dalsario.allmelo.model.playground.melmod

import com.google.gson.annotations.SerializedName

data class ModHuman(
    @SerializedName("bloodColor")
    var bloodColor: BloodColor,
    @SerializedName("canBlink")
    var canBlink: Boolean,
    @SerializedName("eyeLid")
    var eyeLid: EyeLid,
    @SerializedName("secondTextures")
    var secondTextures: Array<String>,
    @SerializedName("thirdTextures")
    var thirdTextures: Array<String>
) {
    /**
     * Written by hand because a data class compares arrays by reference; contentEquals makes
     * instances with matching array elements equal, and the nested colours use their own
     * data-class equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModHuman) return false
        if (bloodColor != other.bloodColor) return false
        if (canBlink != other.canBlink) return false
        if (eyeLid != other.eyeLid) return false
        if (!secondTextures.contentEquals(other.secondTextures)) return false
        if (!thirdTextures.contentEquals(other.thirdTextures)) return false
        return true
    }

    /**
     * Mixes the same five fields with multiplier 31 and hashes arrays by content, so equal
     * instances hash alike.
     */
    override fun hashCode(): Int {
        var result = bloodColor.hashCode()
        result = 31 * result + canBlink.hashCode()
        result = 31 * result + eyeLid.hashCode()
        result = 31 * result + secondTextures.contentHashCode()
        result = 31 * result + thirdTextures.contentHashCode()
        return result
    }
}
