/*
 * Single callback class whose index picks one of several state updates. Index 1 passes a nullable
 * Selection, and index 2 passes a Configuration, to their composables' helpers. Every other index
 * treats the value as LayoutCoordinates and hands it to onPlacedPosition. There, index 0 stores
 * the root position in state, while indexes 3, 4, 5 and above forward the x of the parent position
 * to spring or worm indicator helpers.
 */
package unnamed

import android.content.res.Configuration
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.tbuonomo.viewpagerdotsindicator.compose.type.SpringIndicatorType
import com.tbuonomo.viewpagerdotsindicator.compose.type.WormIndicatorType

internal class PositionStateUpdater(
    private val state: MutableState<Any?>,
    private val index: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (this.index) {
            // A value of the wrong type fails the cast with ClassCastException. Only index 1
            // accepts null; the other indexes throw on null.
            0 -> onPlacedPosition(value as LayoutCoordinates)
            1 -> SelectionContainerKt.`access$SelectionContainer$lambda$2`(
                this.state,
                value as Selection?
            )
            2 -> AndroidCompositionLocals_androidKt.`access$ProvideAndroidCompositionLocals$lambda$2`(
                this.state,
                value as Configuration
            )
            3 -> onPlacedPosition(value as LayoutCoordinates)
            4 -> onPlacedPosition(value as LayoutCoordinates)
            5 -> onPlacedPosition(value as LayoutCoordinates)
            else -> onPlacedPosition(value as LayoutCoordinates)
        }
    }

    /**
     * Indexes 1 and 2 never reach this method. Every index other than 0 forwards only the x
     * coordinate; for example, index 6 falls through both else branches and calls the worm helper
     * ending in lambda$5.
     */
    private fun onPlacedPosition(coordinates: LayoutCoordinates) {
        when (this.index) {
            0 -> this.state.value = coordinates.positionInRoot()
            3 -> SpringIndicatorType.`access$IndicatorTypeComposable__jt2gSs$lambda$2`(
                this.state,
                coordinates.positionInParent().x
            )
            4 -> SpringIndicatorType.`access$IndicatorTypeComposable__jt2gSs$lambda$5`(
                this.state,
                coordinates.positionInParent().x
            )
            5 -> WormIndicatorType.`access$IndicatorTypeComposable__jt2gSs$lambda$2`(
                this.state,
                coordinates.positionInParent().x
            )
            else -> WormIndicatorType.`access$IndicatorTypeComposable__jt2gSs$lambda$5`(
                this.state,
                coordinates.positionInParent().x
            )
        }
    }
}
