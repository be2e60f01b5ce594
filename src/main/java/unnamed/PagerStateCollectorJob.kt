/*
 * Suspend block that turns reads of a PagerState into a snapshot flow and passes it through the
 * imported wrapper class. It then skips the first emission and collects the rest with a
 * PagerStateFlowCollector. It returns only once that collection ends.
 */
package unnamed

import androidx.compose.foundation.pager.`PagerKt$Pager$3$1$invokeSuspend$$inlined$filter$1`
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.drop

class PagerStateCollectorJob(
    val pagerState: PagerState
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        `PagerKt$Pager$3$1$invokeSuspend$$inlined$filter$1`(
            snapshotFlow(PagerStateSnapshot(pagerState, 0))
        )
            .drop(1)
            .collect(PagerStateFlowCollector(pagerState, 1))
        return Unit
    }
}
