/*
 * Holds a volatile long that sequenceNumberUpdater changes atomically by field name, without
 * allocating an AtomicLong per holder.
 */
package unnamed

import java.util.concurrent.atomic.AtomicLongFieldUpdater

class SequenceNumberHolder {
    companion object {
        val sequenceNumberUpdater = AtomicLongFieldUpdater.newUpdater<SequenceNumberHolder>(
            SequenceNumberHolder::class.java,
            "sequenceNumber"
        )
    }

    @Volatile
    private var sequenceNumber: Long = 0
}
