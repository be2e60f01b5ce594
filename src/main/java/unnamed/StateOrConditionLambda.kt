/*
 * A no-argument predicate that is true when the state holds true and otherwise returns the
 * condition's result.
 */
package unnamed

import androidx.compose.runtime.MutableState

internal class StateOrConditionLambda(val state:MutableState<Boolean>,val condition:()->Boolean,val variant: Int) :Function0<Boolean> {
    override fun invoke() = (state).value || (condition)()
}
