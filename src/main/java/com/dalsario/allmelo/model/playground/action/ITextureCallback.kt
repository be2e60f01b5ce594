/*
 * Reports a pixels-per-unit change as an integer progress value.
 */
package com.dalsario.allmelo.model.playground.action

interface ITextureCallback {
    fun onChangePixelsByUnits(progress: Int)
}
