package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

class DoubleTapSuspendLambda(private val initialChange: PointerInputChange) {
    /** Waits for the next down event that comes no earlier than the minimum double-tap interval. */
    suspend fun AwaitPointerEventScope.awaitDoubleTap(): PointerInputChange {
        // Downs before this time are consumed and skipped. For example, a first down at 100 ms
        // with a 40 ms minimum accepts 140 ms or later.
        val max = initialChange.uptimeMillis + viewConfiguration.doubleTapMinTimeMillis
        do {
            awaitFirstDown().let {
                if (it.uptimeMillis >= max) {
                    return it
                }
            }
        } while (true)
    }
}
