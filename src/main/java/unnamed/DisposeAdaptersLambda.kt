/*
 * Wraps, as a suspend call, the registry's disposal of its tombstoned text input adapters.
 */
package unnamed

import androidx.compose.ui.text.input.PlatformTextInputPluginRegistryImpl

class DisposeAdaptersLambda(
    val registry: PlatformTextInputPluginRegistryImpl
) {
    suspend operator fun invoke() {
        registry.disposeTombstonedAdapters()
    }
}
