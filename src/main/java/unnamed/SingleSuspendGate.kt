package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SingleSuspendGate {
    var waiter: Continuation<Unit>? = null
    var resumed = false

    // Suspends the caller as the new waiter; once resumed, releases the previous waiter.
    suspend fun await() {
        // Once resumed is set, callers return at once and no longer replace the waiter.
        if (resumed) return

        val previous = waiter
        suspendCoroutine<Unit> {
            waiter = it
        }
        previous?.resume(Unit)
    }
}
