/*
 * Runs tap-and-press detection for a pointer input area. It first records the centre of the area
 * in initKey. While enabled, it reports the start and end of each press through the interaction
 * source helpers, and reports taps only when pointerOffset holds a specified offset. The enabled
 * flag is read once as a plain Boolean parameter, so a change takes effect only when this block is
 * started again.
 */
package unnamed

import androidx.compose.foundation.gestures.detectTapAndPress
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.center
import androidx.compose.ui.unit.toOffset

suspend fun PointerInputScope.gesturesDetectTapAndPress(
    initKey: MutableState<Offset>,
    enabled: Boolean,
    interactionSource: MutableInteractionSource?,
    pressedInteraction: MutableState<PressInteraction.Press?>,
    ripple: State<*>,
    pointerOffset: State<Offset>,
) {
    // Store the centre of the pointer input area before listening for gestures.
    initKey.value = size.center.toOffset()
    // detectTapAndPress suspends for as long as the pointer input block runs and handles each
    // gesture in turn.
    this@gesturesDetectTapAndPress.detectTapAndPress(
        onPress = { offset ->
            if (enabled) {
                interactionSource.emitPressStart(
                    pressedInteraction = pressedInteraction,
                    rippleIndication = ripple,
                    rippleSize = null,
                    offset = offset
                )
                // tryAwaitRelease suspends until the pointer is lifted or the gesture is
                // cancelled. It returns true only on a release, and that value is passed on as
                // success.
                val success = tryAwaitRelease()
                interactionSource.emitPressEnd(
                    pressedInteraction = pressedInteraction,
                    success = success
                )
            }
        },
        onTap = {
            val isSpecified = pointerOffset.value.isSpecified
            if (enabled && isSpecified) {
                // Taps are dropped while pointerOffset is Offset.Unspecified, even when enabled is
                // true.
                interactionSource.tryEmitTap(pointerOffset)
            }
        }
    )
}
