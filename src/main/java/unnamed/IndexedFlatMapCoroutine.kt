/*
 * Flattens a sequence inside a sequence builder: each element is passed with its zero-based
 * position to transform, and every item from the iterator built on that result is yielded in order
 * before the next element is read.
 */
package unnamed

import kotlin.sequences.Sequence
import kotlin.sequences.SequenceScope

suspend fun <T, R, E> SequenceScope<E>.yieldIndexedFlatMap(
    source: Sequence<T>,
    transform: (index: Int, T) -> R,
    iterator: (R) -> Iterator<E>
) {
    var index = 0
    for (element in source) {
        // Once more than Int.MAX_VALUE elements have been read, the counter wraps negative, so
        // this throws instead of passing a negative index.
        if (index < 0) throw ArithmeticException("Index overflow has happened.")
        val transformed = transform(index++, element)
        yieldAll(iterator(transformed))
    }
}
