/*
 * Adapts a one-argument block to a two-argument function whose behaviour depends on the selector
 * i. Selector 0 reads the arguments as a grid span scope and an item index, passes only the scope
 * to the block and casts its result to GridItemSpan. Every other selector passes the first
 * argument to the block and returns Unit.
 */
package unnamed

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import kotlin.jvm.internal.Lambda

// Selector 0 computes a grid item's span; the other selectors pass the first argument on to the block.
internal class GridItemSpanLambda(val i: Int, val block: (Any?) -> Any?):
    Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    fun forward(value: Any?, unit: Unit) {
        when (i) {
            1 -> {
                block.invoke(value);
            }
            else -> {
                block.invoke(value);
            }
        }
    }

    override operator fun invoke(first: Any?, second: Any?): Any? {
        when (i) {
            0 -> {
                val scope = first as LazyGridItemSpanScope;
                (second as Number).toInt();
                return block.invoke(scope) as GridItemSpan;
            }
            1 -> {
                // The second argument must be Unit, or the cast throws ClassCastException.
                forward(first, second as Unit);
                return Unit;
            }
            else -> {
                forward(first, second as Unit);
                return Unit;
            }
        }
    }
}
