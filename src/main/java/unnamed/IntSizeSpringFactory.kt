/*
 * Ignores both sizes it receives and returns an IntSize spring spec that uses the IntSize
 * visibility threshold and spring's other defaults.
 */
package unnamed

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize

object IntSizeSpringFactory : Function2<IntSize, IntSize, SpringSpec<IntSize>> {
    override fun invoke(a: IntSize, b: IntSize): SpringSpec<IntSize> {
        return spring(visibilityThreshold = IntSize.VisibilityThreshold)
    }
}
