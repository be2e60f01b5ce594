package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel

// Sends every element of the channel to the producer scope
class ChannelForwarder(private val channel: ReceiveChannel<Any?>) {

    /**
     * Suspends on each send and returns only after the channel is closed and drained.
     */
    suspend fun ProducerScope<Any?>.forward() {
        for (item in this@ChannelForwarder.channel) {
            send(item)
        }
    }
}
