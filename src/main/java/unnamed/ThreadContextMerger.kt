package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Updates the thread context of each [ThreadContextElement] and records its old state in the snapshot.
 */
object ThreadContextMerger : Function2<ThreadContextSnapshot, CoroutineContext.Element, ThreadContextSnapshot> {

    /**
     * Meant for folding a context; elements that are not ThreadContextElement are skipped
     * unchanged.
     */
    override fun invoke(state: ThreadContextSnapshot, element: CoroutineContext.Element) = state.apply {
        if (element !is ThreadContextElement<*>) return@apply
        // The old value is stored at the same slot as its element so each can later be restored as
        // a pair.
        @Suppress("UNCHECKED_CAST")
        val oldState = element.updateThreadContext(context) as Any?
        val i = index++
        values[i] = oldState
        elements[i] = element as ThreadContextElement<Any?>
    }
}
