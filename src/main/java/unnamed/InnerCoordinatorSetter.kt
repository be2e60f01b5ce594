/*
 * Stores a layout node's inner coordinator into the given holder's coordinator field.
 */
package unnamed

import androidx.compose.ui.node.LayoutNode

object InnerCoordinatorSetter : (LayoutNode, InnerCoordinatorHolder) -> Unit {

    override fun invoke(node: LayoutNode, scope: InnerCoordinatorHolder) {
        scope.coordinator = node.innerCoordinator
    }
}
