/*
 * Placement block that places nothing, leaving the scope untouched.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

object EmptyPlacementBlock2 : (Placeable.PlacementScope) -> Unit {

    override fun invoke(scope: Placeable.PlacementScope) {
    }
}
