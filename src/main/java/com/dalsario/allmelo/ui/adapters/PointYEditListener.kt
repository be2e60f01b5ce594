package com.dalsario.allmelo.ui.adapters

import com.dalsario.allmelo.model.playground.decoder.PointData
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel

/**
 * Same as the x listener, for the y coordinate.
 */
class PointYEditListener(private val point: PointData,
                         private val viewModel: TabCollidersViewModel?) : (String) -> Unit {
    override fun invoke(value: String) {
        // ignore text that is not (yet) a number, e.g. an emptied field
        val y = value.toDoubleOrNull() ?: return
        // An unchanged value raises no event, so rebinding the field does not loop back into
        // onEditPoint.
        if (point.y != y) {
            point.y = y
            viewModel?.onEditPoint(point)
        }
    }
}
