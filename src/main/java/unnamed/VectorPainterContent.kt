/*
 * Saves the arguments of a RenderVector call so that Compose can run it again with a new composer;
 * each run passes the saved painter, name, viewport size and content.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.vector.VectorPainter

/** Restart lambda that renders the vector content of a [VectorPainter]. */
class VectorPainterContent(
    val painter: VectorPainter,
    val name: String,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val content: @Composable (Float, Float) -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // Sets bit 0 in the saved changed flags before passing them on, so 4 becomes 5; the
        // changedFlags argument is not used.
        painter.RenderVector(name, viewportWidth, viewportHeight, content, composer, updateChangedFlags(changed or 1))
    }
}
