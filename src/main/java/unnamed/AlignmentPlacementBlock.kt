/*
 * Places one placeable along the axis that crosses the alignment line and pins the other
 * coordinate to 0.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp

class AlignmentPlacementBlock(
    private val alignmentLine: AlignmentLine,
    private val before: Dp,
    private val beforeOffset: Int,
    private val width: Int,
    private val afterOffset: Int,
    private val placeable: Placeable,
    private val height: Int
) : Function1<Placeable.PlacementScope, Unit> {
    
    override fun invoke(scope: Placeable.PlacementScope) {
        val horizontal = alignmentLine.horizontal
        val xPos = if (horizontal) {
            0
        } else {
            // With before specified, the placeable starts at beforeOffset; otherwise it ends
            // afterOffset from the far edge. For example, width 200, afterOffset 30 and placeable
            // width 50 give x = 120.
            if (before != Dp.Unspecified) beforeOffset else width - afterOffset - placeable.width
        }
        
        val yPos = if (horizontal) {
            if (before == Dp.Unspecified) height - afterOffset - placeable.height else beforeOffset
        } else {
            0
        }
        
        // placeRelative mirrors x in right-to-left layouts.
        with(scope) { placeable.placeRelative(xPos, yPos) }
    }
}
