/*
 * Draw block for a selection handle image. It draws the node's content first and then the image on
 * top. The image is mirrored horizontally when isLeft reports a left handle for the given start
 * flag, text direction and crossing state.
 */
package unnamed

import androidx.compose.foundation.text.selection.isLeft
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.style.ResolvedTextDirection

class SelectionHandleDrawer(
    val isStartHandle: Boolean,
    val direction: ResolvedTextDirection,
    val handlesCrossed: Boolean,
    val image: ImageBitmap,
    val filter: ColorFilter?
) : (ContentDrawScope) -> Unit {

    override fun invoke(scope: ContentDrawScope) {
        scope.drawContent()
        if (isLeft(isStartHandle, direction, handlesCrossed)) {
            val imageBitmap = image
            val colorFilter = filter
            val pivot = scope.center
            val drawContext = scope.drawContext

            val canvasSize = drawContext.size
            // save and restore confine the scale(-1, 1) around the center to this one image. For a
            // 20-px-wide area, x maps to 20 - x, so 0 lands at 20.
            drawContext.canvas.save()
            drawContext.transform.scale(scaleX = -1f, scaleY = 1f, pivot = pivot)
            scope.drawImage(image = imageBitmap, colorFilter = colorFilter)
            drawContext.canvas.restore()
            // The size captured before the transform is written back, so the draw context ends
            // with the size it started with.
            drawContext.size = canvasSize
        } else {
            scope.drawImage(image = image, colorFilter = filter)
        }
    }
}
