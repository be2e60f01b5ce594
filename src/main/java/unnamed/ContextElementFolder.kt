package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.ThreadContextElement

// Fold step over a coroutine context: counts thread context elements,
// keeping the element itself when the running count is zero.
internal object ContextElementFolder : Lambda<Any?>(2), Function2<Any?, CoroutineContext.Element?, Any?> {
    override fun invoke(p1: Any?, p2: CoroutineContext.Element?): Any? {
        if (p2 is ThreadContextElement<*>) {
            // A non-Int accumulator counts as one, including an element returned earlier.
            val count = p1 as? Int ?: 1
            // Folding from 0, the first element replaces the count; the next makes it 2.
            return if (count == 0) p2 else count + 1
        }
        return p1
    }
}
