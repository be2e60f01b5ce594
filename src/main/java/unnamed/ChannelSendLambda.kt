/*
 * Suspends until the channel accepts the element, then returns.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel

suspend fun ChannelSendLambda(channel: SendChannel<Any?>, element: Any?) {
    channel.send(element)
}
