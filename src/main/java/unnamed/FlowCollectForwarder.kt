package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.SendingCollector

/** Returns a coroutine block that collects this flow into [collector]. */
@InternalCoroutinesApi
internal fun <T> Flow<T>.forwardCollect(collector: SendingCollector<T>): suspend CoroutineScope.() -> Unit = {
    collect(collector)
}
