/*
 * Forwards each emitted flow value into a producer channel.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.NULL

class ChannelFlowCollector<T>(
    private val channel: ProducerScope<Any?>,
    private val mode: Int
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        // Mode 0 sends values unchanged. Other modes replace null with the NULL marker, and modes
        // past 2 send through the scope's channel property.
        when (mode) {
            0 -> channel.send(value)
            1 -> channel.send(value ?: NULL)
            2 -> channel.send(value ?: NULL)
            else -> channel.channel.send(value ?: NULL)
        }
    }
}
