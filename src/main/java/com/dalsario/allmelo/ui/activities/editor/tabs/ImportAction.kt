/*
 * Names which editor slot a picked import file applies to.
 */
package com.dalsario.allmelo.ui.activities.editor.tabs

enum class ImportAction {
    ICON,
    TEXTURE,
    FIRST_TEXTURE,
    SECOND_TEXTURE,
    THIRD_TEXTURE,
    GLOW_TEXTURE;
}
