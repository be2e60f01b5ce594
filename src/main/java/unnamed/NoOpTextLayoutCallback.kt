package unnamed

import androidx.compose.ui.text.TextLayoutResult
import kotlin.jvm.internal.Lambda

// Text layout callback that ignores the result.
internal object NoOpTextLayoutCallback : Lambda<Unit>(1), Function1<TextLayoutResult, Unit> {
    /**
     * One shared instance; the layout result is discarded.
     */
    override fun invoke(it: TextLayoutResult) = Unit
}
