/*
 * Cross-axis alignment that delegates to a horizontal alignment but ignores each item's own width
 * and its index.
 */
package unnamed

import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

class HorizontalCrossAxisAlignment(
    private val horizontal: Alignment.Horizontal
) : CrossAxisAlignment() {
    /**
     * Every item therefore gets the same offset; for example, with a centred alignment and size
     * 100, align(0, 100) gives 50 whatever the placeable's width.
     */
    override fun align(size: Int, layoutDirection: LayoutDirection, placeable: Placeable, index: Int): Int {
        // Aligns a zero-width item within the available cross-axis space
        return this.horizontal.align(
            size = 0,
            space = size,
            layoutDirection = layoutDirection
        )
    }
}
