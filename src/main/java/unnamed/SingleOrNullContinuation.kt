/*
 * Holds the state for resuming Flow.singleOrNull: the collector, the collected reference, the last
 * result and the label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.singleOrNull

internal class SingleOrNullContinuation : ContinuationImpl(null) {
    var collector: Any? = null
    var collected: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Setting the sign bit of label flags this object as a continuation that is being resumed,
        // before it is passed back in.
        this.label = this.label or Int.MIN_VALUE
        // Calls back into singleOrNull with this continuation and no flow.
        @Suppress("UNCHECKED_CAST")
        val resume = (Flow<Any?>::singleOrNull) as Function2<Flow<Any?>?, Continuation<Any?>, Any?>
        return resume(null, this)
    }
}
