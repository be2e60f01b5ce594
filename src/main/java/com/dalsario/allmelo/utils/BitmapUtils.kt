/*
 * Scales a bitmap to an exact width and height without keeping its aspect ratio; filter turns on
 * bilinear smoothing.
 */
package com.dalsario.allmelo.utils

import android.graphics.Bitmap

object BitmapUtils {

    fun resize(bitmap: Bitmap, width: Int, height: Int, filter: Boolean = true): Bitmap =
        Bitmap.createScaledBitmap(bitmap, width, height, filter)

    /**
     * Both functions would have the same JVM signature, so the extension gets a separate Java
     * name.
     */
    @JvmName("resizeBitmap")
    fun Bitmap.resize(width: Int, height: Int, filter: Boolean = true): Bitmap = resize(this, width, height, filter)
}
