/*
 * Holds two callbacks over a TextController's state, chosen by tag. Tag 0 stores new layout
 * coordinates and tells the selection registrar when selected text moves in the window. Any other
 * tag adds the current text layout result to a list supplied by the caller. The argument type
 * depends on tag, and a wrong type throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.text.TextController
import androidx.compose.foundation.text.selection.hasSelection
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow

class TextLayoutLambda(
    val controller: TextController,
    val tag: Int,
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(coordinates: Any?): Any? {
        return when (tag) {
            0 -> {
                val coordinates = coordinates as LayoutCoordinates
                controller.state.layoutCoordinates = coordinates
                // Window position is compared and stored only while this text has a selection.
                if (controller.selectionRegistrar.hasSelection(controller.state.selectableId)) {
                    val newGlobalPosition = coordinates.positionInWindow()
                    if (newGlobalPosition != controller.state.previousGlobalPosition) {
                        controller.selectionRegistrar?.notifyPositionChange(controller.state.selectableId)
                    }
                    // Stored on every pass through this branch, so the next call compares against
                    // the latest position.
                    controller.state.previousGlobalPosition = newGlobalPosition
                }
                Unit
            }

            else -> {
                val values = coordinates as MutableList<Any?>
                // With a layout result, it is added to the list and true is returned; with none
                // yet, the list is left untouched and false comes back.
                return controller.state.layoutResult.let {
                    if (it != null) {
                        values.add(it)
                        true
                    } else {
                        false
                    }
                }
            }
        }
    }
}
