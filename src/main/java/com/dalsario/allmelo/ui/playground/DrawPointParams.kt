/*
 * Bundles a point with texture size and the pixels-per-unit scale.
 */
package com.dalsario.allmelo.ui.playground

import android.graphics.PointF

data class DrawPointParams(
    val pointF: PointF,
    val textureWidth: Int,
    val textureHeight: Int,
    val pixelsPerUnit: Float
)
