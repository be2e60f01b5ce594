/*
 * Publishes scroll semantics for a scrollable container: when invoked with a semantics receiver,
 * it sets one ScrollAxisRange on the vertical or horizontal axis, chosen by isVertical, and
 * registers a scrollBy action only when isScrollable is true. The range's two value providers and
 * the action are all built over the same scrollState.
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.horizontalScrollAxisRange
import androidx.compose.ui.semantics.scrollBy
import androidx.compose.ui.semantics.verticalScrollAxisRange
import kotlinx.coroutines.CoroutineScope

class ScrollSemanticsLambda(
  @JvmField val reverseScrolling: Boolean,
  @JvmField val isVertical: Boolean,
  @JvmField val isScrollable: Boolean,
  @JvmField val scrollState: ScrollState,
  @JvmField val coroutineScope: CoroutineScope
) : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    val scrollAxisRange: ScrollAxisRange = ScrollAxisRange(ScrollAxisValueLambda(scrollState, 0),
      ScrollAxisValueLambda(scrollState, 1), reverseScrolling)
    if (this.isVertical) {
      semantics.verticalScrollAxisRange = scrollAxisRange
    } else {
      semantics.horizontalScrollAxisRange = scrollAxisRange
    }
    // The axis range is set even when scrolling is disabled; only the scrollBy action is withheld.
    if (this.isScrollable) {
      semantics.scrollBy(action = ScrollByLambda(this.coroutineScope, this.isVertical, this.scrollState))
    }
  }
}
