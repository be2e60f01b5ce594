/*
 * Acts as a java.util.function.Predicate over pairs. It checks the filters in the set's iteration
 * order and stops at the first match, so an empty set always gives false.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.util.Pair
import androidx.window.embedding.EmbeddingAdapter
import androidx.window.embedding.SplitPairFilter
import java.util.function.Predicate

/** Java `Predicate` that returns true if any [SplitPairFilter] in [splitPairFilters] matches the element as an Activity/Intent (kind 0) or Activity/Activity pair. */
class SplitFilterPredicate (
    val adapter: EmbeddingAdapter,
    val splitPairFilters: Set<*>,
    val kind: Int
) : Predicate<Any?> {
    override fun test(element: Any?): Boolean {
        if (kind == 0) {
            // An element that is not an android.util.Pair throws ClassCastException here, before
            // any filter is checked.
            val pair = element as Pair<*, *>
            val first = pair.first as Activity?
            val second = pair.second as Intent?
            for (filter in splitPairFilters) {
                // The !! checks run only inside the loop, so a pair with a null item throws
                // NullPointerException only when the set is not empty.
                if ((filter as SplitPairFilter).matchesActivityIntentPair(first!!, second!!)) {
                    return true
                }
            }
            return false
        } else {
            val pair = element as Pair<*, *>
            val first = pair.first as Activity?
            val second = pair.second as Activity?
            for (filter in splitPairFilters) {
                if ((filter as SplitPairFilter).matchesActivityPair(first!!, second!!)) {
                    return true
                }
            }
            return false
        }
    }
}
