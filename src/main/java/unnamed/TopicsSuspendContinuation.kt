/*
 * Holds suspension state for TopicsManagerImplCommon.a: on resumption, invokeSuspend stores the
 * value, sets the top bit of label, and calls that function again with this object as its
 * continuation and null as the middle argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TopicsSuspendContinuation(val topicsManager: TopicsManagerImplCommon, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label = 0
    var savedTopicsManager: TopicsManagerImplCommon? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // keeps the raw result so the resumed call can rethrow a failure
        this.result = result.value
        label = label or Int.MIN_VALUE
        return TopicsManagerImplCommon.a(topicsManager, null, this)
    }
}
