/*
 * Lays out fourteen body-part bitmaps as one figure on an offscreen canvas, draws them with
 * collider shapes and a grab point on top, and maps touches back to a part. setup must run first:
 * it places each Part, sizes the backing bitmap and records the current part's size and center,
 * which drawColliders uses to map collider rectangles onto that part. setViewMatrix supplies the
 * view transform that onTouchDown inverts for hit-testing, and clickable with currentPartIndex
 * decides which parts draw at full alpha.
 */
package com.dalsario.allmelo.ui.playground

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.collection.ArrayMap
import kotlin.math.max
import unnamed.PartTouchTask

class HumanDraw(touchCallback: (Part) -> Unit) {

    companion object {
        /**
         * Only the sizes are read: setup divides the figure into 5 columns and 7 rows.
         */
        val WIDTH_INDEXES = arrayOf(10, 4, 1, 7, 12)
        val HEIGHT_INDEXES = arrayOf(0, 1, 2, 3, 4, 5, 6)

        private fun halfWidthOf(bitmaps: Array<Bitmap>, index: Int) = bitmaps[index].width / 2f

        /**
         * Width is the midpoint of the widest and narrowest bitmap in the group; height is the
         * middle height (the lower middle for even counts) times the group size. Example: heights
         * 50, 60, 70 pick index lastIndex / 2 = 1, giving 60 * 3 = 180.
         */
        private fun calcSizeAt(bitmaps: Array<Bitmap>, indexes: Array<Int>): PointF {
            val group = indexes.map { bitmaps[it] }
            val maxW = group.maxBy { it.width }!!.width
            val minW = group.minBy { it.width }!!.width
            val medianW = (maxW + minW) / 2
            val sortedGroup = group.sortedBy { it.height }
            val medianH = sortedGroup[sortedGroup.lastIndex / 2].height * group.size
            return PointF(medianW.toFloat(), medianH.toFloat())
        }

        /**
         * A single bitmap is measured as is; otherwise indices 0 to 13 must exist. Width adds the
         * wider of head and body to both arm and both leg estimates; height stacks head, body and
         * the taller leg group.
         */
        fun Array<Bitmap>.calcSize(): PointF {
            if (size == 1)
                return PointF(
                    this[0].width.toFloat(),
                    this[0].height.toFloat()
                )
            val head = calcSizeAt(this, arrayOf(0))
            val body = calcSizeAt(this, arrayOf(1, 2, 3))
            val leftArm = calcSizeAt(this, arrayOf(10, 11))
            val rightArm = calcSizeAt(this, arrayOf(12, 13))
            val leftLeg = calcSizeAt(this, arrayOf(4, 5, 6))
            val rightLeg = calcSizeAt(this, arrayOf(7, 8, 9))
            val width = max(body.x, head.x) + (leftArm.x + leftLeg.x) +
                    rightLeg.x + rightArm.x
            val height = head.y + body.y + max(leftLeg.y, rightLeg.y)
            return PointF(width, height)
        }
    }

    class Part(
        val index: Int,
        private val bitmap: Bitmap,
        position: PointF
    ) {
        /**
         * Fixed at construction; used both as the draw origin and as the hit area in onTouchDown.
         */
        val bounds = RectF(
            position.x,
            position.y,
            position.x + bitmap.width,
            position.y + bitmap.height
        )
        var selected = true

        fun draw(canvas: Canvas, paint: Paint) {
            /// Alpha value from 0.0 to 1.0
            paint.alpha = (255 * if (selected) 1f else .55f).toInt()
            // The shared paint keeps the alpha of the last part drawn; unselected parts use 255 *
            // .55 = 140.
            canvas.drawBitmap(bitmap, bounds.left, bounds.top, paint)
        }
    }

    val onPartTouched = touchCallback
    val handler = Handler(Looper.getMainLooper())

    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        isAntiAlias = true
    }

    val canvas = Canvas()
    val viewOffset = PointF()
    val viewScale = PointF()
    val differencePath = Path()
    val hitPath = Path()

    val canvasSize = PointF(1f, 1f)
    val partSize = PointF(1f, 1f)
    val partCenter = PointF(0f, 0f)

    val parts = ArrayMap<Int, Part>()
    val colliderDraws = ArrayList<ColliderDraw>()
    val grabPointDraw = GrabPointDraw()

    var touchLocked = false

    /**
     * Equal assignments return early, so flags are recomputed only on a real change.
     */
    var clickable = false
        set(value) {
            if (field == value) return
            field = value
            dimUnselectedParts()
        }

    /**
     * With clickable false every part is opaque; with clickable true only the part at
     * currentPartIndex is.
     */
    private fun dimUnselectedParts() {
        parts.values.forEach { part -> part.selected = !clickable || part.index == currentPartIndex }
    }

    private var currentPartIndex = 0
        private set

    /**
     * Records the size and center that drawColliders maps onto; it does not touch the selected
     * flags.
     */
    fun selectPart(part: Part) {
        currentPartIndex = part.index
        partSize.set(
            part.bounds.width(),
            part.bounds.height()
        )
        partCenter.set(
            part.bounds.centerX(),
            part.bounds.centerY()
        )
    }

    /**
     * drawColliders and drawGrabPoint both call this first, so each replaces whatever the other
     * drew.
     */
    fun clear() {
        colliderDraws.clear()
        grabPointDraw.clear()
    }

    /**
     * Cancels every pending post on the handler, including touch tasks, and detaches the backing
     * bitmap.
     */
    fun destroy() {
        handler.removeCallbacksAndMessages(null)
        canvas.setBitmap(null)
    }

    /**
     * Colliders follow each selected part, so while clickable is false they are painted once per
     * part; the grab point is painted last.
     */
    fun draw(canvas: Canvas) {
        parts.values.forEach { part ->
            part.draw(canvas, paint)
            if (part.selected) {
                colliderDraws.forEach { draw ->
                    draw.draw(canvas)
                }
            }
        }
        grabPointDraw.draw(canvas)
    }

    fun drawColliders(list: List<DrawColliderParams>?) {
        clear()
        if (list.isNullOrEmpty()) return
        list.forEach { entry ->
            val collider = entry.colliderData
            val textureWidth = entry.textureWidth
            val textureHeight = entry.textureHeight
            val pixelsPerUnit = entry.pixelsPerUnit

            val scaledX = collider.position.x.toFloat() * pixelsPerUnit
            val scaledY = collider.position.y.toFloat() * pixelsPerUnit
            val scaledW = collider.size.x.toFloat() * pixelsPerUnit
            val scaledH = collider.size.y.toFloat() * pixelsPerUnit

            // Centered on the collider position with Y negated for the canvas's downward Y axis.
            // Example: position (0.5, 0.25), size (1, 1), ppu 100 give (0, -75, 100, 25).
            var rect = RectF(0f, 0f, scaledW, scaledH)
            rect.offsetTo(
                scaledX - scaledW / 2,
                -scaledY - scaledH / 2
            )

            // Scales texture pixels to the part's size, then moves the origin to the part's
            // center; with a 200 x 200 texture and a 100 x 100 part the rect above becomes (0,
            // -37.5, 50, 12.5) before translation.
            val scaleX = partSize.x / textureWidth
            val scaleY = partSize.y / textureHeight
            val matrix = Matrix().apply {
                postScale(scaleX, scaleY)
                postTranslate(partCenter.x, partCenter.y)
            }
            matrix.mapRect(rect)

            // parseColor throws for an unparsable color; an unknown colliderIndex still adds a
            // draw with only its color set.
            ColliderDraw().also { draw ->
                draw.setColor(Color.parseColor(collider.color))
                when (collider.colliderIndex) {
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
                            collider.points,
                            pixelsPerUnit,
                            rect,
                            matrix
                        )
                    }
                }
                colliderDraws.add(draw)
            }
        }
    }

    fun drawGrabPoint(drawParams: DrawPointParams?) {
        clear()
        if (drawParams == null) return
        val point = drawParams.pointF
        val textureWidth = drawParams.textureWidth
        val textureHeight = drawParams.textureHeight
        val pixelsPerUnit = drawParams.pixelsPerUnit

        val scaledX = point.x * pixelsPerUnit
        val scaledY = point.y * pixelsPerUnit

        // Canvas size over texture size scales texture pixels. Example: point (0.1, 0.2), ppu 100,
        // texture 200 and canvas 400 give offset (20, -40) from the canvas center.
        val x = canvas.width / textureWidth.toFloat() * scaledX
        val y = canvas.height / textureHeight.toFloat() * -scaledY
        val offsetFromCenter = PointF(x, y)

        val centerX = canvas.width / 2f
        val centerY = canvas.height / 2f
        grabPointDraw.setup(offsetFromCenter, centerX, centerY)
    }

    /**
     * selectPart runs before clickable is set so the setter dims by the restored index; if
     * clickable already has the saved value, the setter returns early and flags are not
     * recomputed.
     */
    fun onRestoreInstanceState(savedState: Bundle) {
        currentPartIndex = savedState.getInt("state_current_part_index", 0)
        parts[currentPartIndex]?.apply(this::selectPart)
        clickable = savedState.getBoolean("state_clickable", false)
    }

    fun onSaveInstanceState(): Bundle {
        return Bundle().apply {
            putInt("state_current_part_index", currentPartIndex)
            putBoolean("state_clickable", clickable)
        }
    }

    fun onTouchDown(x: Float, y: Float): Boolean {
        if (touchLocked || !clickable) return false
        touchLocked = true

        // Inverts the view's translate and scale: (x - tx) / sx. Example: x 300, tx 100, sx 2 give
        // 100.
        val offsetX = x / viewScale.x - viewOffset.x / viewScale.x
        val offsetY = y / viewScale.y - viewOffset.y / viewScale.y

        // A 2 x 2 square around the touch minus the part's bounds is empty only when the square
        // lies fully inside them; the first such part in map order wins.
        val touchedPart = parts.values.firstOrNull { part ->
            hitPath.reset()
            differencePath.reset()
            differencePath.addRect(
                RectF(offsetX - 1, offsetY - 1, offsetX + 1, offsetY + 1),
                Path.Direction.CW
            )
            hitPath.addRect(part.bounds, Path.Direction.CW)
            differencePath.op(hitPath, Path.Op.DIFFERENCE)
            return@firstOrNull differencePath.isEmpty
        } ?: let {
            touchLocked = false
            return false
        }

        val partIndex = touchedPart.index
        val onPartClick = PartClickAction(this, touchedPart)
        // The lock stays set after posting, so later touches return false until touchLocked is
        // cleared.
        if (clickable) {
            clear()
            touchLocked = true
            handler.post(PartTouchTask(this, partIndex, onPartClick, 7))
        }
        return true
    }

    fun onTouchMove(dx: Float, dy: Float): Boolean {
        return false
    }

    /**
     * Only translation and scale are kept; onTouchDown ignores rotation or skew.
     */
    fun setViewMatrix(imageMatrix: Matrix) {
        canvas.matrix = imageMatrix
        val m = FloatArray(9)
        imageMatrix.getValues(m)
        viewOffset.set(m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y])
        viewScale.set(m[Matrix.MSCALE_X], m[Matrix.MSCALE_Y])
    }

    /**
     * Fewer than 14 bitmaps returns null with the parts untouched. Using w = fullW / 5 and h =
     * fullH / 7 around the center, parts 0 to 3 are centered and stacked above it, the leg chains
     * 4 to 6 and 7 to 9 sit 0.55 w either side stepping down by h, and the arm chains 10 to 11 and
     * 12 to 13 sit 1.1 w either side starting 2 h up.
     */
    fun setup(array: Array<Bitmap>): Bitmap? {
        if (array.size < 14) return null

        parts.clear()
        val fullSize = array.calcSize()
        val fullW = fullSize.x
        val fullH = fullSize.y
        val center = PointF(fullW / 2f, fullH / 2f)
        val w = fullW / WIDTH_INDEXES.size
        val h = fullH / HEIGHT_INDEXES.size

        /// Positions for each part
        val headPosition = PointF(
            center.x - halfWidthOf(array, 0),
            center.y - (h * 3) - (h / 2f / 13f)
        )
        val torsoPosition = PointF(
            center.x - halfWidthOf(array, 1),
            center.y - (h * 2) - (h / 2f / 6f)
        )
        val rightHipPosition = PointF(
            center.x - halfWidthOf(array, 2),
            center.y - h - (h / 2f / 2f)
        )
        val leftHipPosition = PointF(
            center.x - halfWidthOf(array, 3),
            center.y - (h / 2f / 1.2f)
        )
        val rightKneePosition = PointF(
            center.x - halfWidthOf(array, 4) - (w / 2f * 1.1f),
            center.y - (array[4].height / 2f) + (h / 1.2f)
        )
        val rightThighPosition = PointF(
            rightKneePosition.x,
            rightKneePosition.y + h
        )
        val rightShinPosition = PointF(
            rightKneePosition.x,
            rightKneePosition.y + h * 2f
        )
        val leftKneePosition = PointF(
            center.x - halfWidthOf(array, 7) + (w / 2f * 1.1f),
            center.y - (array[7].height / 2f) + (h / 1.2f)
        )
        val leftThighPosition = PointF(
            leftKneePosition.x,
            leftKneePosition.y + h
        )
        val leftShinPosition = PointF(
            leftKneePosition.x,
            leftKneePosition.y + h * 2f
        )
        val rightShoulderPosition = PointF(
            center.x - halfWidthOf(array, 10) - (w * 1.1f),
            center.y - h * 2f
        )
        val rightUpperArmPosition = PointF(
            rightShoulderPosition.x,
            rightShoulderPosition.y + h
        )
        val leftShoulderPosition = PointF(
            center.x - halfWidthOf(array, 12) + (w * 1.1f),
            center.y - h * 2f
        )
        val leftUpperArmPosition = PointF(
            leftShoulderPosition.x,
            leftShoulderPosition.y + h
        )
        /// Finalize parts
        parts.put(0, Part(0, array[0], headPosition))
        parts.put(1, Part(1, array[1], torsoPosition))
        parts.put(2, Part(2, array[2], rightHipPosition))
        parts.put(3, Part(3, array[3], leftHipPosition))
        parts.put(4, Part(4, array[4], rightKneePosition))
        parts.put(5, Part(5, array[5], rightThighPosition))
        parts.put(6, Part(6, array[6], rightShinPosition))
        parts.put(7, Part(7, array[7], leftKneePosition))
        parts.put(8, Part(8, array[8], leftThighPosition))
        parts.put(9, Part(9, array[9], leftShinPosition))
        parts.put(10, Part(10, array[10], rightShoulderPosition))
        parts.put(11, Part(11, array[11], rightUpperArmPosition))
        parts.put(12, Part(12, array[12], leftShoulderPosition))
        parts.put(13, Part(13, array[13], leftUpperArmPosition))

        // Reapplies flags and layout data for the current index to the new parts; the bitmap size
        // truncates fractional widths and heights.
        dimUnselectedParts()
        parts[currentPartIndex]?.also { selectPart(it) }

        canvasSize.set(fullW, fullH)
        val bitmap = Bitmap.createBitmap(
            fullW.toInt(),
            fullH.toInt(),
            Bitmap.Config.ARGB_8888
        )
        canvas.setBitmap(bitmap)
        return bitmap
    }

}
