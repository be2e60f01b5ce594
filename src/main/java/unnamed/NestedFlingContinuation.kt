/*
 * Sends a post-fling with zero velocities and returns what ancestors consumed.
 */
package unnamed

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.unit.Velocity

suspend fun NestedScrollDispatcher.nestedFling(): Velocity =
    dispatchPostFling(Velocity.Zero, Velocity.Zero)
