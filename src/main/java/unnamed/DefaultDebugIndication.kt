/*
 * Provides a Compose indication whose instance tracks whether an interaction source is pressed,
 * hovered or focused. The three states are collected on every composition, but the instance built
 * from them is kept once per source.
 */
package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsHoveredAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

object DefaultDebugIndication : Indication {

    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        val isPressed = interactionSource.collectIsPressedAsState()
        val isHovered = interactionSource.collectIsHoveredAsState()
        val isFocused = interactionSource.collectIsFocusedAsState()

        // Keyed on interactionSource, so a new source gets a new instance. The instance holds the
        // State objects rather than their values, so it sees later changes without being rebuilt.
        return remember(interactionSource) {
            PressHoverFocusIndication(isPressed, isHovered, isFocused)
        }
    }
}
