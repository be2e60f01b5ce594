/*
 * Handles one long-press-then-drag gesture: it waits for a down and requires a long press, then
 * passes drag moves on until release or cancellation and reports the outcome through the
 * callbacks.
 */
package unnamed

import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.foundation.gestures.drag
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToUp
import java.util.concurrent.CancellationException

class TapAndDragDetector(private val onPressReleased: () -> Unit,
                         private val onGestureCancelled: () -> Unit,
                         private val onPress: (Offset) -> Unit,
                         private val onDrag: (PointerInputChange, Offset) -> Unit) {
    suspend fun detect(input: AwaitPointerEventScope) {
        try {
            val down = input.awaitFirstDown(requireUnconsumed = false)
            // A null result means the pointer was lifted or consumed before the long press, so the
            // method returns without calling any callback.
            val initial: PointerInputChange = input.awaitLongPressOrCancellation(down.id) ?: return
            onPress(initial.position)

            if (input.drag(initial.id, DragCallbackAdapter(2, onDrag))) {
                // Consumes the final up events so that other pointer handlers see them as handled.
                input.currentEvent.changes.forEach { if (it.changedToUp()) it.consume() }
                onPressReleased()
            } else {
                onGestureCancelled()
            }
        } catch (e: CancellationException) {
            onGestureCancelled()
            throw e
        }
    }
}
