/*
 * Marks the lock state unlocked, then releases its mutex, so the flag is already set before
 * waiters resume.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class UnlockSuspendAction(
    private val state: LockState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.unlocked = true
        state.mutex.unlock()
    }
}
