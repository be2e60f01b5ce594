/*
 * Measures one lazy-layout item that spans one or more lanes. It fixes the item's cross-axis size
 * from cumulative lane sizes and spacing, then wraps the measured placeables through the factory.
 */
package unnamed

import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.unit.Constraints

class LazyLayoutSlotMeasurer(
    val isVertical: Boolean,
    val itemProvider: LazyLayoutItemProvider,
    val measureScope: LazyLayoutMeasureScope,
    val resolvedSlotSums: IntArray,
    val crossAxisSpacing: Int,
    val measuredItemFactory: MeasuredItemFactory,
) {
    fun measureItem(index: Int, packedSlotData: Long): MeasuredLazyItem {
        val packedKey = itemProvider.getKey(index)
        // The high half is the first lane and the low half is the lane after the last, so lane 1
        // with end 3 gives span 2.
        val lane = (packedSlotData shr 32).toInt()
        val span = (packedSlotData and 0xFFFFFFFFL).toInt() - lane
        val startX = if (lane == 0) 0 else resolvedSlotSums[lane - 1]
        val endX = resolvedSlotSums[lane + span - 1]
        // resolvedSlotSums holds running lane totals, so with sums [100, 200, 300], lane 1, span 2
        // and spacing 8, the width is 300 - 100 + 8 = 208.
        val width = endX - startX + crossAxisSpacing * (span - 1)
        val constraints = if (isVertical) {
            Constraints.fixedWidth(width)
        } else {
            Constraints.fixedHeight(width)
        }
        return measuredItemFactory.createItem(
            index = index,
            key = packedKey,
            placeables = measureScope.measure(index, constraints),
            lane = lane,
            span = span,
        )
    }
}
