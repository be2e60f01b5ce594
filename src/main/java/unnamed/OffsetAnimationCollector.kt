/*
 * Feeds a flow of Offset values into an Animatable: a change in y between two specified offsets
 * animates, and anything else snaps at once.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class OffsetAnimationCollector(
    private val offsetAnimatable: Animatable<Offset, AnimationVector2D>,
    private val scope: CoroutineScope
) :
    FlowCollector<Offset> {
    override suspend fun emit(data: Offset) {
        when {
            // Example: from (0,10), a new value of (5,10) keeps y and snaps, while (0,20)
            // animates.
            offsetAnimatable.value.isSpecified &&
                    data.isSpecified &&
                    offsetAnimatable.value.y != data.y -> {
                // Launching instead of awaiting lets emit return at once, so the next value is not
                // held back while the animation runs.
                scope.launch {
                    offsetAnimatable.animateTo(data)
                }
            }

            else -> offsetAnimatable.snapTo(data)
        }
    }
}
