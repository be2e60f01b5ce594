/*
 * An x, y coordinate pair that Gson reads from JSON and Parcelize makes writable to an Android
 * Parcel.
 */
package com.dalsario.allmelo.model.playground.melmod.colliders

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class XYPosition(
    @SerializedName("x")
    var x: Double = 0.0,
    @SerializedName("y")
    var y: Double = 0.0
) : Parcelable
