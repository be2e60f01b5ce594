/*
 * Places the placeable at half the stored offset on both axes.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlacedOffsetLayoutBlock(
    val placeable: Placeable,
    val offset: Int,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) {
        // Integer division truncates toward zero, so an offset of 9 places the placeable at (4,
        // 4).
        val xOffset = offset / 2
        val yOffset = offset / 2
        with(p1) {
            placeable.place(xOffset, yOffset)
        }
    }
}
