/*
 * Handles hardware key presses for a text field: key codes 19 to 22 move focus through the focus
 * manager, and code 23 opens the software keyboard. Events with no source device, events from a
 * virtual device of keyboard type 2, and events that are not key-down are left unhandled by
 * returning false.
 */
package unnamed

import android.view.InputDevice
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.nativeKeyCode
import androidx.compose.ui.input.key.type

internal class KeyboardNavigationHandler(
    private val focusManager: FocusManager,
    private val textFieldState: TextFieldState
) : Function1<KeyEvent, Boolean> {
    override fun invoke(keyEvent: KeyEvent): Boolean {
        val event = keyEvent.nativeKeyEvent
        // getDevice may return null, and the first branch treats such events as unhandled.
        val device: InputDevice? = event.getDevice()
        return when {
            (device == null) -> false
            (device.keyboardType == 2 && device.isVirtual) -> false
            (keyEvent.type != KeyEventType.KeyDown) -> false
            else -> {
                // Codes 19 to 22 return whatever moveFocus reports, so a move with no target
                // leaves the event unhandled; any unlisted code returns false.
                when (keyEvent.key.nativeKeyCode) {
                    19 -> this.focusManager.moveFocus(FocusDirection.Up)
                    20 -> this.focusManager.moveFocus(FocusDirection.Down)
                    21 -> this.focusManager.moveFocus(FocusDirection.Left)
                    22 -> this.focusManager.moveFocus(FocusDirection.Right)
                    23 -> {
                        // With no active input session nothing is shown, yet the event still
                        // counts as handled.
                        this.textFieldState.inputSession?.showSoftwareKeyboard()

                        true
                    }
                    else -> false
                }
            }
        }
    }
}
