/*
 * Placement block whose body is empty, so running it positions nothing.
 */
package unnamed

import androidx.compose.ui.layout.Placeable

internal class EmptyPlacementBlock : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(knob: Placeable.PlacementScope) {}

    companion object {
        /**
         * One shared instance, so callers need not allocate a new no-op block.
         */
        @JvmField
        internal val NO_OP: Function1<Placeable.PlacementScope, Unit> = EmptyPlacementBlock()
    }
}
