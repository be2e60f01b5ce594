/*
 * Marks its owner as released, then unlocks the owner's mutex. unlock throws IllegalStateException
 * if the mutex is not locked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ReleaseMutexLambda(val owner: MutexHolder) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        owner.isReleased = true
        owner.mutex.unlock()
    }

}
