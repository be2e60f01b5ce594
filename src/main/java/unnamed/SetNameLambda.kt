/*
 * Provides one shared two-argument function that sets a vector group component's name to the given
 * string.
 */
package unnamed

import androidx.compose.ui.graphics.vector.GroupComponent

internal object SetNameLambda : (GroupComponent, String) -> Unit {
    override fun invoke(component: GroupComponent, s: String) {
        component.name = s
    }
}
