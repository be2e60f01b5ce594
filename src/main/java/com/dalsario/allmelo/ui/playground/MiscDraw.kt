/*
 * Draws collider shapes and a grab point for a single texture onto an offscreen canvas whose
 * backing bitmap prepare creates at the source bitmap's size. Both drawing paths scale texture
 * pixels by canvas size over texture size and put the texture origin at the canvas center; touches
 * always return false.
 */
package com.dalsario.allmelo.ui.playground

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.RectF

class MiscDraw {

    companion object

    /**
     * True only between prepare and destroy.
     */
    var isPrepare = false
    val canvas = Canvas()
    val canvasSize = PointF(1f, 1f)
    val viewOffset = PointF()
    val viewScale = PointF()

    val colliderDraws = ArrayList<ColliderDraw>()
    val grabPointDraw = GrabPointDraw()

    fun clear() {
        colliderDraws.clear()
        grabPointDraw.clear()
    }

    fun destroy() {
        canvas.setBitmap(null)
        isPrepare = false
    }

    fun draw(canvas: Canvas) {
        colliderDraws.forEach { draw ->
            draw.draw(canvas)
        }
        grabPointDraw.draw(canvas)
    }

    /**
     * clearCanvas false appends to existing shapes, which drawColliders relies on; canvasSize is
     * overwritten with this entry's texture size.
     */
    fun drawCollider(drawParams: DrawColliderParams?, clearCanvas: Boolean = true) {
        if (clearCanvas) clear()
        drawParams ?: return
        val colliderData = drawParams.colliderData
        val textureWidth = drawParams.textureWidth
        val textureHeight = drawParams.textureHeight
        val ppu = drawParams.pixelsPerUnit

        canvasSize.set(
            textureWidth.toFloat(),
            textureHeight.toFloat()
        )

        val scaledX = colliderData.position.x.toFloat() * ppu
        val scaledY = colliderData.position.y.toFloat() * ppu
        val scaledW = colliderData.size.x.toFloat() * ppu
        val scaledH = colliderData.size.y.toFloat() * ppu

        // Centered on the collider position with Y negated for the downward canvas axis. Example:
        // position (0, 0), size (1, 1), ppu 50, texture 100 and canvas 200 give (-25, -25, 25,
        // 25), scaled to (-50, -50, 50, 50), then moved to (50, 50, 150, 150).
        val rect = RectF(0f, 0f, scaledW, scaledH)
        rect.offsetTo(
            scaledX - scaledW / 2,
            -scaledY - scaledH / 2
        )
        val matrix = Matrix().apply {
            postScale(
                canvas.width.toFloat() / canvasSize.x,
                canvas.height.toFloat() / canvasSize.y
            )
            postTranslate(
                canvas.width / 2f,
                canvas.height / 2f
            )
        }
        matrix.mapRect(rect)

        // parseColor throws for an unparsable color; an unknown colliderIndex still adds a draw
        // with only its color set.
        ColliderDraw().also { draw ->
            draw.setColor(Color.parseColor(colliderData.color))
            when (colliderData.colliderIndex) {
                ColliderDraw.Type.BOX.ordinal -> {
                    draw.setupBox(rect)
                }
                ColliderDraw.Type.CAPSULE.ordinal -> {
                    draw.setupCapsule(rect)
                }
                ColliderDraw.Type.CIRCLE.ordinal -> {
                    draw.setupCircle(rect)
                }
                ColliderDraw.Type.POLYGON.ordinal -> {
                    draw.setupPolygon(
                        colliderData.points,
                        ppu,
                        rect,
                        matrix
                    )
                }
            }
            colliderDraws.add(draw)
        }
    }

    /**
     * Clears once, then appends every entry; null leaves nothing drawn.
     */
    fun drawColliders(list: List<DrawColliderParams>?) {
        clear()
        list ?: return
        list.forEach { params -> drawCollider(params, false) }
    }

    fun drawGrabPoint(drawParams: DrawPointParams?) {
        clear()
        drawParams ?: return
        val point = drawParams.pointF
        val textureWidth = drawParams.textureWidth
        val textureHeight = drawParams.textureHeight
        val ppu = drawParams.pixelsPerUnit

        canvasSize.set(
            textureWidth.toFloat(),
            textureHeight.toFloat()
        )

        val scaledX = point.x * ppu
        val scaledY = point.y * ppu
        // Same scaling as drawCollider, kept as an offset from the canvas center.
        val x = canvas.width / canvasSize.x * scaledX
        val y = canvas.height / canvasSize.y * -scaledY
        val offsetFromCenter = PointF(x, y)

        val centerX = canvas.width / 2f
        val centerY = canvas.height / 2f
        grabPointDraw.setup(offsetFromCenter, centerX, centerY)
    }

    fun onTouchDown(x: Float, y: Float): Boolean {
        return false
    }

    fun onTouchMove(dx: Float, dy: Float): Boolean {
        return false
    }

    /**
     * Only the width and height of bm are used; its pixels are not copied.
     */
    fun prepare(bm: Bitmap) {
        val bitmap = Bitmap.createBitmap(
            bm.width,
            bm.height,
            Bitmap.Config.ARGB_8888,
        )
        canvas.setBitmap(bitmap)
        isPrepare = true
    }

    /**
     * Extracts only translation and scale from the matrix.
     */
    fun setViewMatrix(imageMatrix: Matrix) {
        canvas.matrix = imageMatrix
        val m = FloatArray(9)
        imageMatrix.getValues(m)
        viewOffset.set(m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y])
        viewScale.set(m[Matrix.MSCALE_X], m[Matrix.MSCALE_Y])
    }

}
