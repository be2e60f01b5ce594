/*
 * Acts as the saved frame of a suspend call: delegate, resultValue and resumeState hold its state
 * between suspension and re-entry.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [MutexHolder.execute]; stores the result and re-enters it.
 */
class ResumeContinuation(
    @JvmField val owner: MutexHolder,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    @JvmField
    var delegate: MutexHolder? = null

    @JvmField
    var resultValue: Any? = null

    @JvmField
    var resumeState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        resultValue = result.value
        // ORing in the sign bit flags a resume while leaving the other bits of resumeState
        // unchanged; execute is then called with this same object.
        resumeState = resumeState or Int.MIN_VALUE
        return owner.execute(this)
    }
}
