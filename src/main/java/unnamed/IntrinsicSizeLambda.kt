/*
 * Works as a one-argument function whose behavior depends on kind, and each kind uses the stored
 * argument. Kinds 0 to 7 query an intrinsic size with argument as the constraint. Kinds 8 and 9
 * subtract argument from an item's position or index. Kind 10 sets a collider's material index.
 * Every other kind throws an out-of-bounds error that names argument.
 */
package unnamed

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemInfo
import androidx.compose.ui.layout.IntrinsicMeasurable
import com.dalsario.allmelo.model.playground.decoder.ColliderData

class IntrinsicSizeLambda(
    val argument: Int,
    val kind: Int,
) : (Any?) -> Any? {

    fun measureIntrinsic(measurable: IntrinsicMeasurable): Int = when (kind) {
        0 -> measurable.maxIntrinsicHeight(argument)
        1 -> measurable.maxIntrinsicWidth(argument)
        2 -> measurable.minIntrinsicHeight(argument)
        3 -> measurable.minIntrinsicWidth(argument)
        // Kinds 4 to 7 repeat the queries of kinds 0 to 3.
        4 -> measurable.maxIntrinsicHeight(argument)
        5 -> measurable.maxIntrinsicWidth(argument)
        6 -> measurable.minIntrinsicHeight(argument)
        else -> measurable.minIntrinsicWidth(argument)
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        in 0..7 -> measureIntrinsic(p1 as IntrinsicMeasurable)
        8 -> (p1 as PositionedItem).position - argument
        9 -> (p1 as LazyStaggeredGridItemInfo).index - argument
        10 -> {
            val collider = p1 as ColliderData
            if (collider.materialIndex != argument) {
                collider.materialIndex = argument
            }
            Unit
        }
        11 -> throw IndexOutOfBoundsException("Collection doesn't contain element at index $argument.")
        else -> throw IndexOutOfBoundsException("Sequence doesn't contain element at index $argument.")
    }
}
