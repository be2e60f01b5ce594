/*
 * Enumerates three show modes: NONE, ALL and SINGLE.
 */
package com.dalsario.allmelo.ui.activities.editor.tabs.collider

enum class ShowMode {
    NONE, ALL, SINGLE
}
