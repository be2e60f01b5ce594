/*
 * Tells whether an item allows state-change transitions; an item with no transition triggers
 * counts as allowing them.
 */
package unnamed

import com.yandex.div.core.view2.animations.allowsTransitionsOnStateChange
import com.yandex.div.internal.core.DivItemBuilderResult

object TransitionTriggerFilter : (DivItemBuilderResult) -> Boolean {
    override fun invoke(result: DivItemBuilderResult) =
        result.div.value().transitionTriggers?.allowsTransitionsOnStateChange() ?: true
}
