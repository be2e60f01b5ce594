/*
 * Builds a disposable effect that cancels a press still in progress when the effect is disposed.
 */
package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class TextFieldPressDisposeLambda(val state: MutableState<PressInteraction.Press?>, val source: MutableInteractionSource) : Lambda<DisposableEffectResult>(1), (DisposableEffectScope) ->
DisposableEffectResult {
    override fun invoke(p0: DisposableEffectScope): DisposableEffectResult {
        return p0.onDispose {
            // Only a recorded press is cancelled: a Cancel carrying that press is emitted without
            // suspending, and state is then cleared so the same press is not cancelled twice. With
            // no recorded press, disposal does nothing.
            state.value?.let { press ->
                source.tryEmit(PressInteraction.Cancel(press))
                state.value = null
            }
        }
    }

}
