/*
 * Suspending action that animates the pager to its previous page when invoked.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.animateToPreviousPage

class PagerPreviousPageAction(val pagerState: PagerState) {
    suspend operator fun invoke() {
        pagerState.animateToPreviousPage()
    }
}
