/*
 * Draws one dot of a balloon page indicator in a lazy list item, scaled by selection and clickable
 * for its index. The scale is recomputed when the current page changes, and the modifier is
 * rebuilt only when the scale changes, before Dot receives type.a.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import com.tbuonomo.viewpagerdotsindicator.compose.Dot
import com.tbuonomo.viewpagerdotsindicator.compose.type.BalloonIndicatorType

class BalloonDotItemLambda(
    val currentPage: () -> Int,
    val type: BalloonIndicatorType,
    val onClick: (index: Int) -> Unit,
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Keyed on currentPage(), so each page change recreates the derived scale for this index.
        val selectedScale by remember(currentPage()) {
            derivedStateOf(SelectedScaleLambda(type, index, currentPage, 0))
        }
        // Keyed on the scale value, so an unchanged scale reuses the existing clickable modifier.
        val dotModifier by remember(selectedScale) {
            mutableStateOf(
                Modifier
                    .scale(selectedScale)
                    .clickable(onClick = ClickHandlerLambda(onClick, index, 0))
            )
        }
        Dot(type.a, dotModifier)
    }
}
