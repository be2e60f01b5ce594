/*
 * Sets pivotY of a vector GroupComponent to the given float, as a two-argument function object.
 */
package unnamed

import androidx.compose.ui.graphics.vector.GroupComponent

internal object GroupPivotYSetter : Function2<GroupComponent, Float, Unit> {
    override fun invoke(groupComponent: GroupComponent, float: Float) {
        groupComponent.pivotY = float
    }
}
