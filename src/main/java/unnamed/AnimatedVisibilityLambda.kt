/*
 * Holds all arguments of an AnimatedVisibility call so that invoke can run the call later, passing
 * visible, modifier, enter, exit, flag and content in that order.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class AnimatedVisibilityLambda(
    val visible: Boolean,
    val modifier: Modifier,
    val enter: EnterTransition,
    val exit: ExitTransition,
    val flag: Boolean,
    val content: @Composable () -> Unit
) {
    @Composable()
    operator fun invoke() {
        AnimatedVisibility(visible, modifier, enter, exit, flag, content)
    }
}
