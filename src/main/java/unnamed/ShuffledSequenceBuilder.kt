package unnamed

import kotlin.random.Random
import kotlin.sequences.Sequence

/**
 * Returns a sequence that yields the elements of this sequence in random order,
 * using [random] as the source of randomness.
 *
 * The elements are collected into a list when iteration starts.
 */
public fun <T> Sequence<T>.shuffled(random: Random = Random.Default): Sequence<T> = sequence {
    // The list is built inside the sequence block, so collecting happens on each iteration, and
    // each pass reshuffles independently.
    val list = toMutableList()
    while (list.isNotEmpty()) {
        val idx = random.nextInt(list.size)
        // When removing an element, simply swap it with the last one and remove from the tail
        // to avoid unnecessary shifting of elements
        yield(list[idx])
        // Moving the last element into the yielded slot keeps removal constant time; order of the
        // remaining list does not matter.
        list[idx] = list.last()
        list.removeAt(list.lastIndex)
    }
}
