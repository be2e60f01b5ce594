package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Drops values while the predicate holds; the first value that fails it and every later value pass through.
class DistinctFlowCollector(
    val initialized: Ref.BooleanRef,
    val downstream: FlowCollector<Any?>,
    val equivalence: suspend (Any?) -> Boolean
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (!initialized.element) {
            if (equivalence(value)) {
                return
            }
            // Set only once, so later values skip the predicate and a matching value after a
            // non-matching one still passes.
            initialized.element = true
        }

        downstream.emit(value)
    }
}
