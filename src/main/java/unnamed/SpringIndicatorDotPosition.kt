/*
 * Supplies a Dp position for one indicator dot. On each call it reads the selected index, stored
 * offset and scale states plus a live offset, then passes them with the dot index and spacing to
 * the spring type's computation.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.unit.Dp
import com.tbuonomo.viewpagerdotsindicator.compose.type.SpringIndicatorType

// Computes the selector dot position from the indicator's current state
class SpringIndicatorDotPosition(
    val type: SpringIndicatorType,
    val dotIndex: Int,
    val offsetProvider: () -> Number,
    val spacing: Float,
    val selectedIndexState: MutableState<Float>,
    val offsetState: MutableState<Float>,
    val scaleState: State<Float>,
) : Function0<Dp> {
    override fun invoke(): Dp {
        val currentIndex = selectedIndexState.value
        val previousOffset = offsetState.value
        // The provider may return any Number; it is read on each call and converted to Float.
        val currentOffset = offsetProvider().toFloat()
        val scale = scaleState.value
        return type.computeSelectorDotPositionDp(
            currentIndex,
            previousOffset,
            dotIndex,
            currentOffset,
            spacing,
            scale,
        )
    }
}
