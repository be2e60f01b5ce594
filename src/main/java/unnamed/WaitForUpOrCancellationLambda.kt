/*
 * Suspends until the pointers are up and returns the up change, or returns null when the gesture
 * is cancelled.
 */
package unnamed

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange

suspend fun AwaitPointerEventScope.waitForUpOrCancellationLambda(): PointerInputChange? = waitForUpOrCancellation()
