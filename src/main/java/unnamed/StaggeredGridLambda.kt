/*
 * Composable function object that captures every parameter of a lazy staggered grid and renders
 * LazyStaggeredGrid with them when invoked. slotSizes computes an IntArray from the density and
 * the incoming constraints, and content declares the items. All values are fixed at construction,
 * so a different state, padding or spacing needs a new instance.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

class StaggeredGridLambda(
    val state: LazyStaggeredGridState,
    val orientation: Orientation,
    val slotSizes: Density.(Constraints) -> IntArray,
    val modifier: Modifier,
    val contentPadding: PaddingValues,
    val reverseLayout: Boolean,
    val flingBehavior: FlingBehavior,
    val userScrollEnabled: Boolean,
    val mainAxisSpacing: Dp,
    val crossAxisSpacing: Dp,
    val content: LazyStaggeredGridScope.() -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so their order must match the callee's parameters.
        // Swapping fields of the same type still compiles, e.g. mainAxisSpacing with
        // crossAxisSpacing, or reverseLayout with userScrollEnabled.
        LazyStaggeredGrid(
            state,
            orientation,
            slotSizes,
            modifier,
            contentPadding,
            reverseLayout,
            flingBehavior,
            userScrollEnabled,
            mainAxisSpacing,
            crossAxisSpacing,
            content
        )
    }
}
