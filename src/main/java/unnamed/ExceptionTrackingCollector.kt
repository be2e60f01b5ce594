package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

// Forwards values downstream and records any failure before rethrowing it
class ExceptionTrackingCollector(
    val delegate: FlowCollector<Any?>,
    val exceptionRef: Ref.ObjectRef<Throwable?>,
) : FlowCollector<Any?> {
    /**
     * The failure is stored before rethrowing, so the caller can tell a downstream failure apart
     * from an upstream one.
     */
    override suspend fun emit(value: Any?) {
        try {
            delegate.emit(value)
        } catch (e: Throwable) {
            exceptionRef.element = e
            throw e
        }
    }
}
