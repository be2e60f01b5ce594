/*
 * Treats two snapshot values as equivalent when == holds, so writing an equal value counts as no
 * change.
 */
package unnamed

import androidx.compose.runtime.SnapshotMutationPolicy

object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?): Boolean = a == b
    override fun toString(): String = "StructuralEqualityPolicy"
}
