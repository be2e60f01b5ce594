/*
 * Carries a drag callback, two pointer scopes, a pointer id reference and the latest result across
 * suspension. On resumption it calls verticalDrag_jO51t88 with itself as the continuation.
 */
package unnamed

import androidx.compose.foundation.gestures.verticalDrag_jO51t88
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Continuation for the suspending vertical drag call. */
class VerticalDragContinuation protected constructor() : ContinuationImpl(null) {
    var onDrag: Function1<*, *>? = null
    var scope: AwaitPointerEventScope? = null
    var dragScope: AwaitPointerEventScope? = null
    var pointerId: kotlin.jvm.internal.Ref.LongRef? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // label 1 becomes 0x80000001, and the lower bits keep the step number.
        label = label or Int.MIN_VALUE
        return verticalDrag_jO51t88(null, 0L, null, this)
    }
}
