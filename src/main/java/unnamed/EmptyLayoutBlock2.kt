/*
 * A placement block that does nothing when invoked, so no child is placed.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object EmptyLayoutBlock2 : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {}
}
