/*
 * Keeps one view matrix for zoom and pan and passes it to the ImageView and to both drawers, so
 * that overlays drawn in image pixels line up with the image. isHuman, set by setBitmaps, decides
 * whether HumanDraw or MiscDraw receives every draw and touch call; calls made before setBitmaps
 * go to MiscDraw. Each touch event reaches the scale detector first, then the chosen drawer, and
 * the view pans only when the drawer does not use a drag.
 */
package com.dalsario.allmelo.ui.playground

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * The editor canvas. Shows an item's texture, or a human's parts laid out by HumanDraw, with the
 * colliders and grab point drawn over it in image pixels. Two fingers zoom, one finger pans, and
 * while parts are clickable a touch on a human's part reports that part's index.
 */
class ZoomInZoomOut @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatImageView(context, attrs) {

    interface IModelTouchCallback {
        fun onTouchPart(partIndex: Int)
    }

    private var touchCallback: IModelTouchCallback? = null
    /**
     * Reports the touched part's index and redraws so the part's new state shows.
     */
    private val humanDraw = HumanDraw { part ->
        touchCallback?.onTouchPart(part.index)
        invalidate()
    }
    private val miscDraw = MiscDraw()
    private var isHuman = false
    private val viewMatrix = Matrix()
    private val lastTouch = PointF()
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // postScale builds on the earlier pan and zoom around the pinch focus. A factor of 1.1
            // at focus (100, 100) moves a point at (200, 100) to (210, 100).
            viewMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
            applyViewMatrix()
            return true
        }
    })

    init {
        // MATRIX makes the ImageView draw with imageMatrix as given, rather than fitting the image
        // itself.
        scaleType = ScaleType.MATRIX
    }

    fun setTouchModelCallback(callback: IModelTouchCallback) {
        touchCallback = callback
    }

    // Fourteen or more bitmaps are a human's parts; otherwise the first one is the item's texture.
    fun setBitmaps(bitmaps: Array<Bitmap>) {
        val figure = humanDraw.setup(bitmaps)
        isHuman = figure != null
        // With no figure and an empty array, this returns and leaves the previous image shown.
        if (figure == null) miscDraw.prepare(bitmaps.firstOrNull() ?: return)
        setImageBitmap(figure ?: bitmaps[0])
        fitImage()
    }

    fun drawColliders(list: List<DrawColliderParams>?) {
        if (isHuman) humanDraw.drawColliders(list) else miscDraw.drawColliders(list)
        invalidate()
    }

    fun drawGrabPoint(params: DrawPointParams?) {
        if (isHuman) humanDraw.drawGrabPoint(params) else miscDraw.drawGrabPoint(params)
        invalidate()
    }

    fun clearDraw() {
        humanDraw.clear()
        miscDraw.clear()
        invalidate()
    }

    fun setPartsClickable(enable: Boolean) {
        humanDraw.clickable = enable
        invalidate()
    }

    /**
     * Only HumanDraw state is saved; an item's overlays are not kept.
     */
    fun saveCurrentInstanceState(): Bundle = humanDraw.onSaveInstanceState()

    fun restoreCurrentInstanceState(state: Bundle) {
        humanDraw.onRestoreInstanceState(state)
        invalidate()
    }

    // Fits the whole image into the view, centred; zoom and pan start from there.
    private fun fitImage() {
        val image = drawable ?: return
        // Before layout the size is zero; onSizeChanged calls this again once the view has a size.
        if (width == 0 || height == 0) return
        // A 200 by 100 image in a 400 by 400 view is scaled by 2 to 400 by 200 and shifted down
        // 100 to centre it.
        viewMatrix.setRectToRect(
            RectF(0f, 0f, image.intrinsicWidth.toFloat(), image.intrinsicHeight.toFloat()),
            RectF(0f, 0f, width.toFloat(), height.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        applyViewMatrix()
    }

    private fun applyViewMatrix() {
        imageMatrix = viewMatrix
        humanDraw.setViewMatrix(viewMatrix)
        miscDraw.setViewMatrix(viewMatrix)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val count = canvas.save()
        // Concatenating the view matrix lets the drawers work in image pixels; restoreToCount
        // undoes it for anything drawn later.
        canvas.concat(viewMatrix)
        if (isHuman) humanDraw.draw(canvas) else miscDraw.draw(canvas)
        canvas.restoreToCount(count)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The detector sees every event, including those the when below ignores, so that it can
        // track a pinch from start to end.
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouch.set(event.x, event.y)
                if (isHuman) humanDraw.onTouchDown(event.x, event.y) else miscDraw.onTouchDown(event.x, event.y)
            }
            // No panning during a pinch, so that zoom and pan do not both move the image.
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress) {
                val dx = event.x - lastTouch.x
                val dy = event.y - lastTouch.y
                lastTouch.set(event.x, event.y)
                // True means the drawer used the drag itself, so the image stays put.
                val moved = if (isHuman) humanDraw.onTouchMove(dx, dy) else miscDraw.onTouchMove(dx, dy)
                if (!moved) {
                    viewMatrix.postTranslate(dx, dy)
                    applyViewMatrix()
                }
            }
            // The finger that stays down pans on from where it is.
            MotionEvent.ACTION_POINTER_UP -> {
                // Picks whichever of the first two pointers is staying; without this the next move
                // would jump by the distance between the fingers.
                val index = if (event.actionIndex == 0) 1 else 0
                lastTouch.set(event.getX(index), event.getY(index))
            }
        }
        // Claiming every event keeps the rest of the gesture coming to this view.
        return true
    }

    override fun onDetachedFromWindow() {
        humanDraw.destroy()
        miscDraw.destroy()
        super.onDetachedFromWindow()
    }
}
