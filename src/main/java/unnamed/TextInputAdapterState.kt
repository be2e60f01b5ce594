/*
 * Pairs a text input adapter with its registry and keeps an observable Int state that starts at 0.
 * currentValue reads that state back.
 */
package unnamed

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.PlatformTextInputAdapter
import androidx.compose.ui.text.input.PlatformTextInputPluginRegistryImpl

class TextInputAdapterState(
    val registry: PlatformTextInputPluginRegistryImpl,
    val adapter: PlatformTextInputAdapter,
) {
    val valueState = mutableStateOf(0)

    val currentValue: Int
        get() = valueState.value
}
