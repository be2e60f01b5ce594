/*
 * Wraps a channel as an actor whose body is built in init but launched only through start or
 * onStart. Each way of sending (offer, trySend, send and the onSend select clause) and close
 * triggers start, so the first use of the actor launches the body. The body runs with this object
 * as both its ActorScope receiver and its completion.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlinx.coroutines.channels.ActorScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.intrinsics.startCoroutineCancellable
import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.selects.SelectClause2Impl
import kotlinx.coroutines.selects.SelectInstance

class ActorCoroutine<E>(
    context: CoroutineContext,
    channel: Channel<E>,
    block: suspend ActorScope<E>.() -> Unit
) : AbstractActorChannel<E>(context, channel, false) {
    
    /**
     * Built once in init and resumed by onStart, so it is assigned before any send or close can
     * reach start.
     */
    val continuation: Continuation<Unit>

    init {
        // The actor body is created lazily and started on first use
        continuation = block.createCoroutineUnintercepted(this, this)
    }

    override fun onStart() {
        continuation.startCoroutineCancellable(this)
    }

    override fun offer(element: E): Boolean {
        start()
        return super.offer(element)
    }

    override fun trySend(element: E): ChannelResult<Unit> {
        start()
        return super.trySend(element)
    }

    override suspend fun send(element: E) {
        start()
        return super.send(element)
    }

    override fun close(cause: Throwable?): Boolean {
        val closed = super.close(cause)
        // start comes after the close, so a body launched at this point finds the channel already
        // closed.
        start()
        return closed
    }

    // Starts the actor before registering the select clause of the underlying channel
    fun registerSelectOnSend(select: SelectInstance<*>, element: Any?) {
        onStart()
        super.onSend.regFunc(this, select, element)
    }

    /**
     * A new clause is built on each read: registration goes through
     * SelectRegistrationFunction.instance, and result handling reuses the underlying channel's
     * onSend.
     */
    @Suppress("UNCHECKED_CAST")
    override val onSend: SelectClause2<E, SendChannel<E>>
        get() = SelectClause2Impl(
            this,
            SelectRegistrationFunction.instance as Function3<Any, SelectInstance<*>, Any?, Unit>,
            super.onSend.processResFunc
        )
}
