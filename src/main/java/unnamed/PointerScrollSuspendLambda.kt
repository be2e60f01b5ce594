// ScrollConfig is internal to Compose foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.gestures.ScrollConfig
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Builds ScrollPointerEventLoop from the config, the state and a null third argument, and suspends
 * in awaitPointerEventScope until that block completes.
 */
internal suspend fun PointerInputScope.pointerScrollSuspend(
    scrollConfig: ScrollConfig,
    state: State<*>,
) {
    awaitPointerEventScope(ScrollPointerEventLoop(scrollConfig, state, null))
}
