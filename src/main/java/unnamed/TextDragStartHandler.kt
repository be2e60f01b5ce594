/*
 * Drag-start callback that passes the pointer offset straight to the observer's onStart; the
 * stored index does not affect the call.
 */
package unnamed

import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.ui.geometry.Offset

internal class TextDragStartHandler(
    private val observer: TextDragObserver,
    private val index: Int
) : Function1<Offset, Unit> {
    override fun invoke(offset: Offset) {
        this.observer.onStart(offset)
    }
}
