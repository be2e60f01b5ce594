/*
 * Holds a suspend block and a frame clock. It runs the block with the caller's scope and discards
 * the block's result.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlinx.coroutines.CoroutineScope

class MonotonicFrameLoop(
    private val block: suspend (CoroutineScope, MonotonicFrameClock) -> Any,
    private val clock: MonotonicFrameClock
) {

    suspend fun invoke(scope: CoroutineScope) {
        block(scope, clock)
    }
}
