/*
 * Sets canMultiMeasure to true on each layout node it is applied to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.node.LayoutNode

object SetMultiMeasureLambda : (LayoutNode) -> Unit {
    override fun invoke(p1: LayoutNode) {
        p1.canMultiMeasure = true
    }
}
