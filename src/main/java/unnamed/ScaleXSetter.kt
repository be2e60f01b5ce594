/*
 * Sets the given group's scaleX to the float argument.
 */
package unnamed

import androidx.compose.ui.graphics.vector.GroupComponent

object ScaleXSetter : (GroupComponent, Float) -> Unit {
    override fun invoke(p1: GroupComponent, p2: Float) {
        p1.scaleX = p2
    }
}
