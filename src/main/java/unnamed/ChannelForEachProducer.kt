/*
 * Maps each element received from the channel through block and sends the result, consuming the
 * channel until it closes.
 */
package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consumeEach

suspend fun <T, R> ProducerScope<R>.consumeEachProducer(
    receiveChannel: ReceiveChannel<T>,
    block: suspend (element: T) -> R
) {
    receiveChannel.consumeEach {
        send(block(it))
    }
}
