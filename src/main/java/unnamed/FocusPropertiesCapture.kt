/*
 * Runs a focus node's property lookup as a no-argument action and hands the output back through a
 * shared Ref, not through a return value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusTargetModifierNode
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

// Stores the node's current focus properties into the given reference.
class FocusPropertiesCapture(
    val result: Ref.ObjectRef<FocusProperties?>,
    val node: FocusTargetModifierNode,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The Ref is overwritten on each call, so the caller must read it after invoke returns.
        val properties = node.fetchFocusProperties()
        result.element = properties
    }
}
