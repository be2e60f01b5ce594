/*
 * Bundles collider data with texture size and the pixels-per-unit scale.
 */
package com.dalsario.allmelo.ui.playground

import com.dalsario.allmelo.model.playground.decoder.ColliderData

data class DrawColliderParams(
    val colliderData: ColliderData,
    val textureWidth: Int,
    val textureHeight: Int,
    val pixelsPerUnit: Float
)
