/*
 * A two-argument function object that sets the given vector group's rotation to the given float.
 */
package unnamed

import androidx.compose.ui.graphics.vector.GroupComponent

internal object RotationSetterLambda :
    Function2<GroupComponent, Float, Unit> {
    override fun invoke(p1: GroupComponent, p2: Float) {
        p1.rotation = p2
    }
}
