/*
 * Provides a singleton placement block that ignores its placement scope and places nothing.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object EmptyLayoutBlock : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(p1: Placeable.PlacementScope) = Unit
}
