/*
 * Builds the outline path of one collider shape (box, capsule, circle or polygon) together with
 * small square handles at its key points, and paints both onto a Canvas. Each setup method first
 * assigns shape, and the setter clears the path and handles, so a new setup replaces the old
 * drawing. Handle positions come from the bounding rectangle, except for polygons with explicit
 * vertices. Those vertices are mapped through the texture matrix. setColor recolours the path and
 * the handles, which share one paint.
 */
package com.dalsario.allmelo.ui.playground

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import com.dalsario.allmelo.model.playground.decoder.PointData
import java.util.LinkedList
import kotlin.math.max

class ColliderDraw {

    /**
     * The setter runs on every assignment, even with an unchanged value. This is what resets the
     * drawing at the start of each setup call.
     */
    private var shape = Type.BOX
        set(value) {
            clear()
            field = value
        }

    private val path = Path()
    private val strokePaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = 8.0f
            style = Paint.Style.STROKE
    }
    private val titlePaint = Paint().apply {
        isAntiAlias = true
        isElegantTextHeight = true
        style = Paint.Style.FILL_AND_STROKE
        color = Color.WHITE
        isFakeBoldText = true
        textSize = 26.0f
    }

    private val touchPoints = LinkedList<TouchPoint>()

    /**
     * Creates four handles clockwise from the top, calling doPointAction with index 0 to 3 before
     * storing each one. Box and polygon use the rectangle corners, and capsule uses the edge
     * midpoints.
     */
    private fun addTouchPoints(rectF: RectF, type: Type, doPointAction: (Int, PointF) -> Unit) {
        val points = ArrayList<PointF>()

        val tlPoint = PointF(rectF.left, rectF.top)
        val trPoint = PointF(rectF.right, rectF.top)
        val brPoint = PointF(rectF.right, rectF.bottom)
        val blPoint = PointF(rectF.left, rectF.bottom)

        when (type) {
            Type.CAPSULE -> {
                tlPoint.set(rectF.centerX(), tlPoint.y)
                trPoint.set(trPoint.x, rectF.centerY())
                brPoint.set(rectF.centerX(), brPoint.y)
                blPoint.set(blPoint.x, rectF.centerY())
            }
            Type.CIRCLE -> {
                // For a 100 by 60 rect at the origin, the centre is (50, 30) and the radius is 50.
                // The handles land at (50, -20), (100, 30), (50, 80) and (0, 30).
                val radius = max(rectF.width(), rectF.height()) / 2.0f

                tlPoint.set(rectF.centerX(), rectF.centerY() - radius)
                trPoint.set(rectF.centerX() + radius, rectF.centerY())
                brPoint.set(rectF.centerX(), rectF.centerY() + radius)
                blPoint.set(rectF.centerX() - radius, rectF.centerY())
            }
            else -> {}
        }

        points.add(tlPoint)
        points.add(trPoint)
        points.add(brPoint)
        points.add(blPoint)
        
        points.forEachIndexed { index, point ->
            doPointAction(index, point)
            // The handle radius is a third of the stroke width, 8 / 3 ≈ 2.67 px. Only polygon
            // handles carry a label, which is their index.
            touchPoints += TouchPoint(point.x, point.y, strokePaint.strokeWidth / 3.0f, if (type == Type.POLYGON) index.toString() else "")
        }
    }

    fun clear() {
        touchPoints.clear()
        path.reset()
    }

    fun draw(canvas: Canvas) {
        canvas.drawPath(path, strokePaint)
        touchPoints.forEach { it.draw(canvas, strokePaint, titlePaint) }
    }

    fun setColor(color: Int) {
        strokePaint.color = color
    }

    fun setupBox(rectF: RectF) {
        shape = Type.BOX
        path.addRect(rectF, Path.Direction.CW)
        addTouchPoints(rectF, shape) { _, _ -> }
    }

    fun setupCapsule(rectF: RectF) {
        shape = Type.CAPSULE

        // The eight values are the x and y radii of the four corners, 50 px each.
        val roundRadius = arrayOf(50.0f, 50.0f, 50.0f, 50.0f, 50.0f, 50.0f, 50.0f, 50.0f).toFloatArray()
        path.addRoundRect(rectF, roundRadius, Path.Direction.CW)
        addTouchPoints(rectF, shape) { _, _ -> }
    }

    fun setupCircle(rectF: RectF) {
        shape = Type.CIRCLE
        val radius = max(rectF.height(), rectF.width()) / 2.0f
        path.addCircle(rectF.centerX(), rectF.centerY(), radius,  Path.Direction.CW)
        addTouchPoints(rectF, shape) { _, _ -> }
    }

    fun setupPolygon(points: List<PointData>?, pixelsPerUnit: Float, rectF: RectF, matrix: Matrix) {
        shape = Type.POLYGON
        val polygon = Path()
        // Without vertices the polygon falls back to the rectangle. The callback moves to the
        // first corner and lines through all four, close adds the last edge, and the handles are
        // labelled 0 to 3.
        if (points == null) {
            addTouchPoints(rectF, shape) { index, point ->
                if (index == 0) {
                    polygon.moveTo(point.x, point.y)
                }
                polygon.lineTo(point.x, point.y)
            }
        } else if (points.isNotEmpty()) {
            // Only scale and translation are read from the matrix, so any rotation or skew it
            // holds is not applied.
            val textureMatrixValues = FloatArray(9).also { matrix.getValues(it) }
            val scaleX = textureMatrixValues[Matrix.MSCALE_X]
            val scaleY = textureMatrixValues[Matrix.MSCALE_Y]
            val translateX = textureMatrixValues[Matrix.MTRANS_X]
            val translateY = textureMatrixValues[Matrix.MTRANS_Y]
            points.forEachIndexed { index, pointData ->
                val point = PointF(pointData.x.toFloat(), pointData.y.toFloat())
                // The y value is negated so larger values appear higher on the canvas. For
                // example, vertex (1, 2) with pixelsPerUnit 100, scale 0.5 and translation (200,
                // 300) lands at (250, 200).
                point.set(point.x * pixelsPerUnit * scaleX, -(point.y * pixelsPerUnit * scaleY))
                point.offset(translateX, translateY)
                if (index == 0) {
                    polygon.moveTo(point.x, point.y)
                }
                polygon.lineTo(point.x, point.y)
                touchPoints += TouchPoint(point.x, point.y, strokePaint.strokeWidth / 3.0f, pointData.id.toString())
            }
        }
        // An empty vertex list leaves the polygon empty, so no outline or handles appear.
        polygon.close()
        path.addPath(polygon)
    }

    class TouchPoint(x: Float, y: Float, radius: Float, val title: String) {
        private val bounds: RectF = RectF(-radius, -radius, radius, radius).apply {
            offset(x, y)
        }

        /**
         * This is the text baseline, placed 6r left of and 5r above the handle centre: centreX −
         * 2r − 4r and centreY − 2r − 3r.
         */
        private val labelPosition = PointF().apply { set(bounds.centerX() - bounds.width() - (radius * 4.0f), bounds.centerY() - bounds.height() - (radius * 3.0f)) }

        fun draw(canvas: Canvas, paint: Paint, titlePaint: Paint) {
            canvas.drawRect(bounds, paint)
            if (title.isNotEmpty()) {
                canvas.drawText(title, labelPosition.x, labelPosition.y, titlePaint)
            }
        }
    }

    enum class Type {
        BOX,
        CIRCLE,
        CAPSULE,
        POLYGON
    }
}
