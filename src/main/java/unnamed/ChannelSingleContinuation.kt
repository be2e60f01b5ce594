/*
 * Keeps the channel, a saved value and the latest result of a suspended single() call on a
 * channel, and on resumption calls single again with itself as the continuation.
 */
package unnamed

import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.single

/** Continuation for the suspending [single] call on a channel. */
class ChannelSingleContinuation protected constructor() : ContinuationImpl(null) {
    var channel: ReceiveChannel<*>? = null
    var savedValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets bit 31 and keeps the lower bits, so label 1 becomes 0x80000001.
        label = label or Int.MIN_VALUE
        return single(null, this)
    }
}
