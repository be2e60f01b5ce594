/*
 * Runs a pointer-input loop that turns each gesture into events on a channel. It waits for a down
 * and slop, runs the drag, and then sends either a stop event carrying velocity or a cancellation.
 * The loop repeats for each gesture while the scope is active. awaitDownAndSlop and awaitDrag do
 * the pointer work, and this class only puts them in order and reports the outcome.
 */
package unnamed

import androidx.compose.foundation.gestures.DragEvent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.isActive

internal class SliceDragCollector(
    private val scope: CoroutineScope,
    private val dragEnabled: State<Boolean>,
    private val startImmediately: State<Boolean>,
    private val orientation: Orientation,
    private val dragEventChannel: Channel<DragEvent>,
    private val reverseDirection: Boolean
) {
    suspend fun AwaitPointerEventScope.invoke() {
        while (scope.isActive) {
            // A new tracker for each gesture keeps an earlier drag's samples out of this gesture's
            // velocity.
            val velocityTracker = VelocityTracker()
            // A null result skips to the next iteration without sending any event.
            val (initialDown, slop) = awaitDownAndSlop(
                dragEnabledState = dragEnabled,
                startDragImmediately = startImmediately,
                velocityTracker = velocityTracker,
                orientation = orientation
            ) ?: continue
            val drag = try {
                awaitDrag(
                    startEvent = initialDown,
                    touchSlop = slop,
                    velocityTracker = velocityTracker,
                    channel = dragEventChannel,
                    reverseDirection = reverseDirection,
                    orientation = orientation
                )
            } catch (ce: CancellationException) {
                // A cancelled drag only stops the loop once the scope itself is no longer active
                if (!scope.isActive) {
                    // The drag is closed out for listeners before the exception ends the loop.
                    dragEventChannel.trySend(DragEvent.DragCancelled)
                    throw ce
                }
                // While the scope is alive, the cancelled drag counts as unfinished: it reaches
                // the DragCancelled send below and the loop goes on.
                false
            } catch (e: Throwable) {
                // Any other failure also reports a cancellation, then propagates.
                dragEventChannel.trySend(DragEvent.DragCancelled)
                throw e
            }
            if (drag) {
                val velocity = velocityTracker.calculateVelocity()
                // Example: with reverseDirection true, a measured velocity of (0, 300) is sent as
                // (0, -300).
                val adjustToSwipeDirection = if (reverseDirection) -1f else 1f
                // trySend does not suspend and its result is ignored, so a full or closed channel
                // drops the event.
                dragEventChannel.trySend(DragEvent.DragStopped(velocity * adjustToSwipeDirection))
            } else {
                dragEventChannel.trySend(DragEvent.DragCancelled)
            }
        }
    }
}
