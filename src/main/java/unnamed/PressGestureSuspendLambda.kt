/*
 * Pointer input block that listens for taps and presses. Press events feed the interaction source
 * and pressed state, using the captured coroutine scope.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

class PressGestureSuspendLambda(
    private val scope: CoroutineScope,
    private val pressedState: MutableState<*>,
    private val interactionSource: MutableInteractionSource,
    private val gestureState: State<*>
) {

    suspend fun invoke(pointerScope: PointerInputScope) {
        // The press handler receives the interaction source, pressed state and scope. The tap
        // handler is built from the gesture state with the argument 7.
        pointerScope.detectTapAndPress(
            onPress = PressInteractionHandler(interactionSource, pressedState, null, scope),
            onTap = GestureStateProvider(gestureState, 7)
        )
    }
}
