/*
 * Focus-properties block that makes a node focusable only when the input mode is not touch,
 * reading the mode afresh on each invoke.
 */
package unnamed

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.input.InputMode
import androidx.compose.ui.input.InputModeManager

internal class FocusCanFocusUpdater(
    private val inputModeManager: InputModeManager
) : Function1<FocusProperties, Unit> {
    override fun invoke(properties: FocusProperties) {
        properties
            .apply { canFocus = inputModeManager.inputMode != InputMode.Touch }
    }
}
