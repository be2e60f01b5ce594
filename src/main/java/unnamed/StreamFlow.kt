/*
 * Adapts a Java Stream into a Flow that can be collected only once: the first collect emits the
 * elements in order, and any later collect fails.
 */
package unnamed

import java.util.stream.Stream
import kotlin.jvm.Volatile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StreamFlow<out T>(private val stream: Stream<T>) : Flow<T> {
    @Volatile
    private var consumed = 0

    override suspend fun collect(collector: FlowCollector<T>) {
        // compareAndSet from 0 to 1 succeeds only for the first caller, even under concurrent
        // collection, so a second collect throws IllegalStateException.
        check(CONSUMED_UPDATER.compareAndSet(this, 0, 1)) {
            "Stream.consumeAsFlow can be collected only once"
        }
        try {
            val iterator = stream.iterator()
            while (iterator.hasNext()) {
                collector.emit(iterator.next())
            }
        } finally {
            // The stream is closed whether emission finishes, throws or is cancelled.
            stream.close()
        }
    }

    public companion object {
        private val CONSUMED_UPDATER = java.util.concurrent.atomic.AtomicIntegerFieldUpdater
                .newUpdater(StreamFlow::class.java, "consumed")
    }
}
