/*
 * Does the work of one frame for a Recomposer. It moves pending compositions out of the owner's
 * shared lists under stateLock, recomposes them outside the lock, applies their changes, and then
 * asks the owner for its next state. toRecompose and toApply are scratch lists owned by the caller
 * and are cleared on every path, even when an exception is thrown. frameSignal must hold
 * FramePending when the frame runs.
 */
package unnamed

import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.FramePending
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.Trace
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.snapshots.Snapshot

import kotlinx.coroutines.CancellableContinuation

class RecomposeFrameLambda(
    val owner: Recomposer,
    val toRecompose: MutableList<ControlledComposition>,
    val toApply: MutableList<ControlledComposition>,
    val frameSignal: FramePendingHolder
) : (Long) -> CancellableContinuation<Unit>? {

    // Runs one frame: animations first, then recomposition and applying of changes.
    override fun invoke(frameTimeNanos: Long): CancellableContinuation<Unit>? {
        // Animations get a frame only when something is waiting on the frame clock.
        // sendApplyNotifications then publishes their state writes before the recompose step.
        if (owner.broadcastFrameClock.hasAwaiters) {
            val animationToken = Trace.beginSection("Recomposer:animation")
            try {
                owner.broadcastFrameClock.sendFrame(frameTimeNanos)
                Snapshot.sendApplyNotifications()
            } finally {
                Trace.endSection(animationToken)
            }
        }

        val recomposeToken = Trace.beginSection("Recomposer:recompose")
        try {
            // Both queues are copied and cleared under stateLock, so work added by code that holds
            // the same lock lands wholly before or wholly after this drain.
            synchronized(owner.stateLock) {
                owner.recordComposerModificationsLocked()
                val awaitingApply = owner.compositionsAwaitingApply
                for (index in 0 until awaitingApply.size) {
                    toApply += awaitingApply[index]
                }
                owner.compositionsAwaitingApply.clear()
                val invalidations = owner.compositionInvalidations
                for (index in 0 until invalidations.size) {
                    toRecompose += invalidations[index]
                }
                owner.compositionInvalidations.clear()
                // Throws IllegalStateException if no frame was marked pending; setting the field
                // to null ends this frame's request.
                check(frameSignal.pendingFrameContinuation === FramePending) { "frame not pending" }
                frameSignal.pendingFrameContinuation = null
            }

            val modifiedValues = IdentityArraySet<Any>()
            try {
                for (index in 0 until toRecompose.size) {
                    // One modifiedValues set is shared by every recomposition in this frame; a
                    // non-null result is queued to have its changes applied.
                    val composition = owner.performRecompose(toRecompose[index], modifiedValues)
                    if (composition != null) {
                        toApply += composition
                    }
                }
            } finally {
                toRecompose.clear()
            }

            if (toApply.isNotEmpty()) {
                // changeCount goes up once for each frame that applies anything, not once for each
                // composition.
                owner.changeCount++
            }

            try {
                for (index in 0 until toApply.size) {
                    toApply[index].applyChanges()
                }
            } finally {
                toApply.clear()
            }

            // Returns whatever continuation deriveStateLocked yields. It is read under stateLock,
            // after all changes are applied.
            return synchronized(owner.stateLock) {
                owner.deriveStateLocked()
            }
        } finally {
            Trace.endSection(recomposeToken)
        }
    }
}
