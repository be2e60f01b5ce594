/*
 * Applies a requested selection to a text field. It maps offsets back to the original text unless
 * p3 is set, and rejects unfocused, unchanged or out-of-bounds requests. Otherwise it toggles
 * selection mode and pushes the new range.
 */
package unnamed

import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class TextSelectionChangeHandler(
    val state: TextFieldState,
    val selectionManager: TextFieldSelectionManager,
    val offsetMapping: OffsetMapping,
    val value: TextFieldValue,
    val isFocused: Boolean,
) : Function3<Int, Int, Boolean, Boolean> {
    override fun invoke(p1: Int, p2: Int, p3: Boolean): Boolean {
        var firstOffset = p1
        var secondOffset = p2
        if (!p3) {
            firstOffset = offsetMapping.transformedToOriginal(firstOffset)
        }
        if (!p3) {
            secondOffset = offsetMapping.transformedToOriginal(secondOffset)
        }

        if (!isFocused) return false

        val currentSelection = value.selection
        if (firstOffset == currentSelection.start && secondOffset == currentSelection.end) {
            return false
        }

        // Bounds are checked on the ordered pair, so with a text length of 5 a request of (7, 2)
        // exits selection mode and returns false.
        val coercedStart = firstOffset.coerceAtMost(secondOffset)
        if (coercedStart < 0 || firstOffset.coerceAtLeast(secondOffset) > value.annotatedString.length) {
            selectionManager.exitSelectionMode()
            return false
        }

        // A collapsed range, or any request with p3 true, leaves selection mode; only a non-empty
        // range with p3 false enters it.
        if (p3 || firstOffset == secondOffset) {
            selectionManager.exitSelectionMode()
        } else {
            selectionManager.enterSelectionMode()
        }

        state.onValueChange(
            TextFieldValue(
                annotatedString = value.annotatedString,
                selection = TextRange(firstOffset, secondOffset),
            ),
        )
        return true
    }
}
