/*
 * Turns an alignment into a function from a size and layout direction to the offset of its
 * alignment point.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

class AlignmentOffsetLambda(private val alignment: Alignment) : Function2<IntSize, LayoutDirection, IntOffset> {
    override fun invoke(size: IntSize, layoutDirection: LayoutDirection): IntOffset {
        // Aligning a zero-size box inside size gives the point itself; Center in 100×40 gives (50,
        // 20).
        return alignment.align(IntSize.Zero, size, layoutDirection)
    }
}
