/*
 * Turns a center provider into a magnifier Modifier with the text default style. Density and state
 * are not used here; they are only passed on to the size-change callback.
 */
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.MagnifierStyle
import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import kotlin.jvm.internal.Lambda

// Builds a text-style magnifier modifier around the given center provider.
@OptIn(ExperimentalFoundationApi::class)
class MagnifierModifierFactory(
    val density: Density,
    val state: MutableState<Any?>,
) : Lambda<Any?>(1), Function1<Any, Any?> {
    override fun invoke(center: Any): Any? {
        // The argument must be a Function0; any other value throws ClassCastException before a
        // modifier is built.
        val function = center as Function0<*>
        val companion = Modifier
        val textDefault = MagnifierStyle.TextDefault
        // Each invoke builds a new modifier, starting from the empty Modifier, along with new
        // callback objects.
        return companion.magnifier(
            sourceCenter = CallbackLambda(2, function),
            style = textDefault,
            onSizeChanged = MagnifierPositionLambda(density, state, 1),
        )
    }
}
