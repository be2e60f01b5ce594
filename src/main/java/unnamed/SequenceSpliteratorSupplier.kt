package unnamed

import java.util.Spliterator
import java.util.Spliterators
import java.util.function.Supplier
import kotlin.sequences.Sequence

// Ordered spliterator of unknown size over the sequence
class SequenceSpliteratorSupplier(val sequence: Sequence<Any?>) : Supplier<Spliterator<Any?>> {
    /**
     * 16 is Spliterator.ORDERED; a new iterator is created on each get.
     */
    override fun get(): Spliterator<Any?> =
        Spliterators.spliteratorUnknownSize(sequence.iterator(), 16)
}
