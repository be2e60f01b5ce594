/*
 * Matches XYPosition field for field, but as a separate Parcelable type a size cannot be passed
 * where a position is expected.
 */
package com.dalsario.allmelo.model.playground.melmod.colliders

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class XYSize(
    @SerializedName("x")
    var x: Double = 0.0,
    @SerializedName("y")
    var y: Double = 0.0
) : Parcelable
