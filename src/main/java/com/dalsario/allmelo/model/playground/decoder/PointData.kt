/*
 * A numbered 2D point, parcelable so it can travel in Android bundles.
 */
package com.dalsario.allmelo.model.playground.decoder

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PointData(

    var id: Int = 0, var x: Double = 0.0, var y: Double = 0.0

) : Parcelable
