/*
 * Places every stored placeable at offset 0, 0, relative to layout direction. All of them share
 * the same origin and are placed in list order.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

class PlaceablesLayoutBlock(placeables: ArrayList<Placeable>) :
    Function1<Placeable.PlacementScope, Unit> {
    @JvmField
    val placeables: List<Placeable> = placeables

    override fun invoke(scope: Placeable.PlacementScope) {
        for (placeable in placeables) {
            with(scope) { placeable.placeRelative(0, 0) }
        }
    }
}
