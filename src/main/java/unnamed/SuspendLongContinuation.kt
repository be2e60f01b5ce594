/*
 * Keeps the result and a long reference of a suspended awaitDelay call, and on resumption calls
 * awaitDelay on the same provider with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for the suspending [DelayProvider.awaitDelay] call. */
class SuspendLongContinuation(
    val provider: DelayProvider,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var timeRef: kotlin.jvm.internal.Ref.LongRef? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets bit 31 and keeps the rest, so label 2 becomes 0x80000002.
        label = label or Int.MIN_VALUE
        return provider.awaitDelay(0L, this)
    }
}
