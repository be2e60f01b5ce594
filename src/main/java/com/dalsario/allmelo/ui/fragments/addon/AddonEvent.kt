/*
 * Lists the actions that can be taken on an addon.
 */
package com.dalsario.allmelo.ui.fragments.addon

enum class AddonEvent {
    INSTALL,
    DOWNLOAD,
    SHARE,
    OPEN
}
