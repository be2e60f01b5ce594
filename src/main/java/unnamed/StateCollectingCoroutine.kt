package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// Runs block on a ContextualStateScope bound to the state and the scope's context
class StateCollectingCoroutine(
    val block: suspend ContextualStateScope.() -> Unit,
    val state: MutableState<Any?>,
) {
    /**
     * The state scope takes the caller scope's context, so the block runs with that scope's job
     * and dispatcher.
     */
    suspend fun collect(scope: CoroutineScope) {
        val stateScope = ContextualStateScope(
            state = state,
            coroutineContext = scope.coroutineContext
        )
        stateScope.block()
    }
}
