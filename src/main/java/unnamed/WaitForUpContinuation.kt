/*
 * Holds the state used when waitForUpOrCancellation resumes: the pointer scope, the event pass,
 * the result delivered on resumption and the label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class WaitForUpContinuation : ContinuationImpl(null) {
    var scope: AwaitPointerEventScope? = null
    var pass: PointerEventPass? = null
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit of label is set before re-entry, so the call sees an already started
        // continuation rather than a fresh one.
        label = label or Int.MIN_VALUE
        // Calls back into waitForUpOrCancellation with this continuation and no scope or pass.
        val waitForUp: suspend AwaitPointerEventScope.(PointerEventPass) -> PointerInputChange? =
            AwaitPointerEventScope::waitForUpOrCancellation
        // The suspend extension reference is cast to a plain three-argument function. That lets a
        // null receiver and a null pass be passed in together with this continuation.
        @Suppress("UNCHECKED_CAST")
        val resume = waitForUp as Function3<AwaitPointerEventScope?, PointerEventPass?, Continuation<Any?>, Any?>
        return resume(null, null, this)
    }
}
