/*
 * Compose modifier node that passes every focus state change to a replaceable callback, which can
 * be swapped without recreating the node.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusState

class FocusEventListenerNode(
    var onFocusEvent: (FocusState) -> Unit
) : Modifier.Node(), FocusEventModifierNode  {

    override fun onFocusEvent(focusState: FocusState) {
        onFocusEvent.invoke(focusState)
    }
}
