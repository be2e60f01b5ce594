/*
 * Draws a single white circle outline of radius 25 px marking a grab point. setup clears the
 * previous circle, so only one is ever shown.
 */
package com.dalsario.allmelo.ui.playground

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF

class GrabPointDraw {
    private val path = Path()
    private val paint = Paint().apply {
        isAntiAlias = true
        strokeWidth = 8.0f
        style = Paint.Style.STROKE
        color = Color.WHITE
    }

    fun clear() {
        path.reset()
    }

    fun draw(canvas: Canvas) {
        canvas.drawPath(path, paint)
    }

    fun setup(pointF: PointF, canvasCenterX: Float, canvasCenterY: Float) {
        clear()

        path.addCircle(pointF.x, pointF.y, 25.0f, Path.Direction.CW)
        val matrix = Matrix().apply {
            postTranslate(canvasCenterX, canvasCenterY)
        }
        // The translation shifts the circle by the canvas centre, so pointF is read as relative to
        // that centre.
        path.transform(matrix)
    }
}
