/*
 * Mutable holder for the settings of a mod: bitmaps, name and categories, pixels per unit, the
 * collider list and feature flags, each with a default for a new mod. Equality and hashing cover
 * every field, so two holders compare by value.
 */
package com.dalsario.allmelo.model.playground.decoder

import android.graphics.Bitmap
import java.util.LinkedList

class MelmodData {
    var mainTextureBitmap: Bitmap? = null
    var iconBitmap: Bitmap? = null
    var name: String = "Untitled"
    var type: String = "Misc"
    var category: String = "Other"
    var customCategory: String = "Custom"
    var pixelPerUnits: Int = 50
    var colliders: LinkedList<ColliderData> = LinkedList()
    var canBeGrabbed: Boolean = false
    /**
     * The grab position is kept as text and compared as strings, so "0.0" and "0" are unequal.
     */
    var textX: String = "0.0"
    var textY: String = "0.0"
    var canGlow: Boolean = false
    var canBurn: Boolean = false
    var canFloat: Boolean = false
    var hasHuman: Boolean = false

    /**
     * Lowercases before comparing, so "Custom" and "CUSTOM" both return true, while the default
     * "Other" returns false.
     */
    fun hasCustomCategory(): Boolean {
        return category.lowercase() == "custom"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MelmodData) return false
        // Bitmaps are compared with Bitmap.equals, which is identity, so two copies of the same
        // pixels make holders unequal. Colliders compare element by element with the data class
        // equals.
        return name == other.name &&
            mainTextureBitmap == other.mainTextureBitmap &&
            iconBitmap == other.iconBitmap &&
            type == other.type &&
            category == other.category &&
            customCategory == other.customCategory &&
            pixelPerUnits == other.pixelPerUnits &&
            colliders == other.colliders &&
            canBeGrabbed == other.canBeGrabbed &&
            textX == other.textX &&
            textY == other.textY &&
            canGlow == other.canGlow &&
            canBurn == other.canBurn &&
            canFloat == other.canFloat &&
            hasHuman == other.hasHuman
    }

    /**
     * Mixes the same fields as equals with the usual 31 multiplier, so equal holders hash alike.
     * Because every field is mutable, changing one while the holder is in a hash set breaks
     * lookups.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (mainTextureBitmap?.hashCode() ?: 0)
        result = 31 * result + (iconBitmap?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + customCategory.hashCode()
        result = 31 * result + pixelPerUnits
        result = 31 * result + colliders.hashCode()
        result = 31 * result + canBeGrabbed.hashCode()
        result = 31 * result + textX.hashCode()
        result = 31 * result + textY.hashCode()
        result = 31 * result + canGlow.hashCode()
        result = 31 * result + canBurn.hashCode()
        result = 31 * result + canFloat.hashCode()
        result = 31 * result + hasHuman.hashCode()
        return result
    }
}
