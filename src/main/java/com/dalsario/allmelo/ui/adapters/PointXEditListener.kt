package com.dalsario.allmelo.ui.adapters

import com.dalsario.allmelo.model.playground.decoder.PointData
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel

/**
 * Writes a parsed x back into the shared PointData and reports it to the view model.
 */
class PointXEditListener(
    private val point: PointData,
    private val viewModel: TabCollidersViewModel?,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // ignore text that is not (yet) a number, e.g. an emptied field
        val x = value.toDoubleOrNull() ?: return
        // Skipping equal values avoids an edit event when the text is rebound to the same number,
        // e.g. "1.0" after 1.0.
        if (point.x != x) {
            point.x = x
            viewModel?.onEditPoint(point)
        }
    }
}
