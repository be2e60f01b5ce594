/*
 * Suspending call that clears the settings cache through removeConfigs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.google.firebase.sessions.settings.SettingsCache

suspend fun SettingsCache.removeCachedConfigs() {
    removeConfigs()
}
