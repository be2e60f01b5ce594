/*
 * Answers a saver's canBeSaved query by delegating to the registry, so savers accept exactly the
 * values that this registry can store.
 */
package unnamed

import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.runtime.saveable.SaverScope

/**
 * Simple scope for Saver with SaveableStateRegistry.
 */
class SaveableRegistryScope(
    val registry: SaveableStateRegistry,
) : SaverScope {
    override fun canBeSaved(value: Any) = registry.canBeSaved(value)
}
