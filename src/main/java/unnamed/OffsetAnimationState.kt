/*
 * Bundles an Animatable seeded with the initial offset, plain offset and version fields, and a
 * running flag.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntOffset

// Animation state holder for an IntOffset
class OffsetAnimationState(initialValue: IntOffset, initialVersion: Int) {
    val animatable = Animatable(
        initialValue = initialValue,
        typeConverter = IntOffset.VectorConverter
    )
    var offset: IntOffset = initialValue
    var version: Int = initialVersion
    /**
     * Only this flag is Compose state; writes to offset or version are not observed.
     */
    val isRunning = mutableStateOf(false)
}
