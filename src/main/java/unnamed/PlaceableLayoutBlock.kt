/*
 * Placement block that puts the placeable at the origin (0, 0), taking only zIndex from offset.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceableLayoutBlock(
    val placeable: Placeable, val offset: PlacementOffset
) : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            placeable.place(0, 0, offset.zIndex)
        }
    }
}
