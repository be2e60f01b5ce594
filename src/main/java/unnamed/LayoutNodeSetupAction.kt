/*
 * Applies one part of a subcompose layout setup to a LayoutNode, with kind choosing which part:
 * the composition context, the measure policy, or the subcompositions state. Each call gets the
 * node and an untyped value, which is cast to the type its branch needs.
 */
package unnamed

import androidx.compose.runtime.CompositionContext
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints

class LayoutNodeSetupAction(
    private val layoutState: SubcomposeLayoutState,
    private val kind: Int
) : (LayoutNode, Any) -> Unit {
    override fun invoke(node: LayoutNode, value: Any) {
        when (kind) {
            0 -> {
                val compositionContext = value as CompositionContext
                layoutState.a().setCompositionContext(compositionContext)
            }
            1 -> {
                // The raw measure lambda is not set directly; createMeasurePolicy wraps it first,
                // and the result replaces the node's policy.
                val measurePolicy = value as (SubcomposeMeasureScope.(Constraints) -> MeasureResult)
                node.measurePolicy = layoutState.a().createMeasurePolicy(measurePolicy)
            }
            else -> {
                val state = value as SubcomposeLayoutState
                // The subcompositions state is created once per node and stored on it, so repeated
                // calls reuse the same instance.
                var subcompositionsState = node.subcompositionsState
                if (subcompositionsState == null) {
                    subcompositionsState = LayoutNodeSubcompositionsState(node, layoutState.a)
                    node.subcompositionsState = subcompositionsState
                }
                layoutState.b_3 = subcompositionsState
                layoutState.a().makeSureStateIsConsistent()
                layoutState.a().setSlotReusePolicy(layoutState.a)
            }
        }
    }
}
