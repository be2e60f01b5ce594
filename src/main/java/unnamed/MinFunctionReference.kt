/*
 * Two-argument function object returning the smaller Int: (3, -1) gives -1.
 */
package unnamed

import kotlin.math.min

object MinFunctionReference : (Int, Int) -> Int {
    override fun invoke(a: Int, b: Int): Int {
        return min(a, b)
    }
}
