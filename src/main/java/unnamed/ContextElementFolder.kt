package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

// Fold step over a coroutine context: counts thread context elements,
// keeping the element itself when the running count is zero.
internal object ContextElementFolder : Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element?, Any?> {
    override fun invoke(accumulated: Any?, element: CoroutineContext.Element?): Any? {
        if (element is ThreadContextElement<*>) {
            // A non-Int accumulator counts as one, including an element returned earlier.
            val count = accumulated as? Int ?: 1
            // Folding from 0, the first element replaces the count; the next makes it 2.
            return if (count == 0) element else count + 1
        }
        return accumulated
    }
}
