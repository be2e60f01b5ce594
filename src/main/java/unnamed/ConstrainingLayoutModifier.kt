/*
 * Base for layout modifiers that measure their single child with constraints the implementor
 * derives, then size themselves to the child and place it at the origin. shouldConstrain decides
 * whether the derived constraints are clamped into the incoming ones. Intrinsic size queries go
 * straight to the child unchanged.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.constrain

internal interface ConstrainingLayoutModifier : LayoutModifier {

    fun MeasureScope.childConstraints(measurable: Measurable, constraints: Constraints): Constraints

    fun shouldConstrain(): Boolean = true

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val childConstraints = childConstraints(measurable, constraints)
        // constrain coerces the child's bounds into the incoming range: with an incoming maxWidth
        // of 100 and a derived minWidth of 150, the child is measured with minWidth 100.
        val placeable = measurable.measure(if (shouldConstrain()) constraints.constrain(childConstraints) else childConstraints)
        return layout(placeable.width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        return measurable.maxIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return measurable.maxIntrinsicHeight(width)
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurable: IntrinsicMeasurable, height: Int): Int {
        return measurable.minIntrinsicWidth(height)
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurable: IntrinsicMeasurable, width: Int): Int {
        return measurable.minIntrinsicHeight(width)
    }
}
