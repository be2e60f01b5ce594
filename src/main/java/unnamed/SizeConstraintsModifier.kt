/*
 * Bounds a child's size by optional minimum and maximum width and height given in Dp.
 * calculateConstraints turns these bounds into pixel Constraints at the current density. The
 * measure and intrinsic methods all start from those Constraints. measure merges them with the
 * incoming constraints in one of two ways, chosen by enforced. The intrinsic queries return a
 * fixed size directly, or clamp the child's own intrinsic size into the computed range.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrain
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import androidx.compose.ui.unit.dp

/**
 * Dp.Unspecified marks a side with no bound. inspectorInfo goes to InspectorValueInfo to describe
 * the modifier for inspection.
 */
internal class SizeConstraintsModifier(val minWidth: Dp = Dp.Unspecified, val minHeight: Dp = Dp.Unspecified,
    val maxWidth: Dp = Dp.Unspecified, val maxHeight: Dp = Dp.Unspecified,
    val enforced: Boolean, inspectorInfo: InspectorInfo.() -> Unit): InspectorValueInfo(inspectorInfo),
    LayoutModifier {

    // Turns the specified bounds into constraints; unspecified bounds become 0 or Infinity.
    fun calculateConstraints(density: Density): Constraints {
        var w = 0;
        var h = 0;
        // A negative maximum is raised to 0 before conversion, and an unspecified maximum becomes
        // Constraints.Infinity. For example, 100.dp at density 2 gives 200 px.
        w = if (maxWidth != Dp.Unspecified) with(density) { maxWidth.coerceAtLeast(0.dp).roundToPx() }
            else Constraints.Infinity;
        h = if (maxHeight != Dp.Unspecified) with(density) { maxHeight.coerceAtLeast(0.dp).roundToPx() }
            else Constraints.Infinity;
        val mw = if (minWidth == Dp.Unspecified) {
            0;
        } else {
            // The minimum is clamped into 0..max, so it can never exceed the maximum. For example,
            // a 300.dp minimum at density 2 is 600 px, which becomes 200 px under a 200 px
            // maximum. A minimum that still equals Infinity is turned into 0.
            var min = with(density) { minWidth.roundToPx() }.coerceAtMost(w).coerceAtLeast(0);
            if (min == Constraints.Infinity) 0 else min
        }
        val mh = if (minHeight == Dp.Unspecified) {
            0;
        } else {
            var min = with(density) { minHeight.roundToPx() }.coerceAtMost(h).coerceAtLeast(0);
            if (min == Constraints.Infinity) 0 else min
        }
        return Constraints(mw, w, mh, h);
    }

    override fun equals(other: Any?): Boolean {
        if (other !is SizeConstraintsModifier) return false;
        return minWidth == other.minWidth && minHeight == other.minHeight &&
                maxWidth == other.maxWidth && maxHeight == other.maxHeight && this.enforced == other.enforced
    }

    /**
     * The hash combines the four bounds with the factor 31 and leaves out enforced. Objects that
     * are equal under equals still get equal hashes, because enforced only adds a condition to
     * equality.
     */
    override fun hashCode(): Int {
        var i = minWidth.hashCode();
        i = i.times(31) + minHeight.value.hashCode();
        i = i.times(31) + maxWidth.value.hashCode();
        return i.times(31) + maxHeight.value.hashCode();
    }

    /**
     * When the computed height is fixed (min equals max), that height is returned without asking
     * the child. Otherwise the child's intrinsic height is clamped, for example 150 into a 50..100
     * range gives 100.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        availableWidth: Int
    ): Int {
        var constraints = calculateConstraints(this);
        if (constraints.hasFixedHeight)
            return constraints.maxHeight;
        else
            return constraints.constrainHeight(measurable.maxIntrinsicHeight(availableWidth));
    }

    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        availableHeight: Int
    ): Int {
        var constraints = calculateConstraints(this);
        if (constraints.hasFixedWidth)
            return constraints.maxWidth;
        else
            return constraints.constrainWidth(measurable.maxIntrinsicWidth(availableHeight));
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        var enforcedConstraints = calculateConstraints(this);
        var debugConstraints = constraints;
        if (enforced) {
            // Clamps this modifier's bounds into the incoming ones, so the parent wins any
            // conflict. For example, an incoming max width of 300 px with our minimum of 400 px
            // gives a minimum of 300 px.
            enforcedConstraints = debugConstraints.constrain(enforcedConstraints);
        } else {
            // When not enforced, specified bounds replace the incoming ones. Unspecified sides
            // keep the incoming value, adjusted so min never exceeds max: with our max width at
            // 100 px and an incoming min width of 200 px, the min width becomes 100 px.
            enforcedConstraints = Constraints(
                if (this@SizeConstraintsModifier.minWidth != Dp.Unspecified) {
                    enforcedConstraints.minWidth
                } else {
                    debugConstraints.minWidth
                        .coerceAtMost(enforcedConstraints.maxWidth)
                },
                if (this@SizeConstraintsModifier.maxWidth != Dp.Unspecified) {
                    enforcedConstraints.maxWidth
                } else {
                    debugConstraints.maxWidth
                        .coerceAtLeast(enforcedConstraints.minWidth)
                },
                if (this@SizeConstraintsModifier.minHeight != Dp.Unspecified) {
                    enforcedConstraints.minHeight
                } else {
                    debugConstraints.minHeight
                        .coerceAtMost(enforcedConstraints.maxHeight)
                },
                if (this@SizeConstraintsModifier.maxHeight != Dp.Unspecified) {
                    enforcedConstraints.maxHeight
                } else {
                    debugConstraints.maxHeight
                        .coerceAtLeast(enforcedConstraints.minHeight)
                })
        }
        // The modifier takes the child's measured size as its own size, and placement is handed to
        // PlaceLambda built from the measured child.
        var p = measurable.measure(enforcedConstraints);
        return layout(p.width, p.height, placementBlock = PlaceLambda(p));
    }

    /**
     * Follows the same fixed-size-or-clamp rule as maxIntrinsicHeight, using the child's minimum
     * intrinsic height.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        availableWidth: Int
    ): Int  {
        var constraints = calculateConstraints(this);
        if (constraints.hasFixedHeight)
            return constraints.maxHeight;
        else
            return constraints.constrainHeight(measurable.minIntrinsicHeight(availableWidth));
    }

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        availableHeight: Int
    ): Int {
        var constraints = calculateConstraints(this);
        if (constraints.hasFixedWidth)
            return constraints.maxWidth;
        else
            return constraints.constrainWidth(measurable.minIntrinsicWidth(availableHeight));
    }

}
