package unnamed

import kotlinx.coroutines.CopyableThreadContextElement
import kotlin.coroutines.CoroutineContext

/** Folds an element into a child context, copying elements that must not be shared with the parent. */
object ChildContextCombiner : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
    /**
     * Copyable thread-context elements are added as their copyForChild() result, so parent and
     * child hold separate instances.
     */
    override fun invoke(parent: CoroutineContext, element: CoroutineContext.Element): CoroutineContext =
        if (element is CopyableThreadContextElement<*>) parent + element.copyForChild() else parent + element
}
