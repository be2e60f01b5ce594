/*
 * Suspends until the flow emits and returns that first value. An empty flow throws
 * NoSuchElementException.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

class FirstContinuation(private val flow: Flow<Any?>) : suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return flow.first()
    }
}
