/*
 * Holds one pending call of ChannelFlowTransformLatest.transform with its collector and value, so
 * invoking it later runs that transform for the held value.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.ChannelFlowTransformLatest

internal class TransformLatestLambda(
    private val flow: ChannelFlowTransformLatest<Any?, Any?>,
    private val collector: FlowCollector<Any?>,
    private val value: Any?
) {
    suspend operator fun invoke() {
        flow.transform(collector, value)
    }
}
