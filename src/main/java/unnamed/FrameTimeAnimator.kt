/*
 * Calls delay with startTime inside whichever DelayProvider the state currently holds.
 */
package unnamed

import androidx.compose.runtime.State

class FrameTimeAnimator(private val timeProvider: State<DelayProvider>, private val startTime: Long) {
    suspend fun animate() {
        with(timeProvider.value) {
            delay(startTime)
        }
    }
}
