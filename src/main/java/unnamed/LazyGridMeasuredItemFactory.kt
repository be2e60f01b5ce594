/*
 * Holds the grid settings fixed for one measure pass and turns each item's index, key, span, type
 * and placeables into a LazyGridMeasuredItem. Only the layout direction is read afresh, from the
 * measure scope, each time an item is created.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.LazyGridItemPlacementAnimator
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredItem
import androidx.compose.foundation.lazy.grid.MeasuredItemFactory
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class LazyGridMeasuredItemFactory(
    private val measureScope: LazyLayoutMeasureScope,
    private val mainAxisReversed: Boolean,
    private val crossAxisReversed: Boolean,
    private val spanCount: Int,
    private val mainAxisSpacing: Int,
    private val placementAnimator: LazyGridItemPlacementAnimator,
    private val contentOffset: IntOffset
) : MeasuredItemFactory {
    
    @Suppress("LongParameterList") 
    override fun createItem(
        index: Int,
        key: Any,
        span: Int,
        type: Int,
        placeables: List<Placeable>
    ): LazyGridMeasuredItem {
        // Arguments are positional and their order differs from the fields: mainAxisReversed comes
        // before span and crossAxisReversed after type. Swapping the two Booleans or the Ints
        // would still compile but would mislay items.
        return LazyGridMeasuredItem(
            index,
            key,
            mainAxisReversed,
            span,
            type,
            crossAxisReversed,
            measureScope.layoutDirection,
            spanCount,
            mainAxisSpacing,
            placeables,
            placementAnimator,
            contentOffset
        )
    }
}
