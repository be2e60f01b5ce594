package unnamed

import kotlinx.coroutines.sync.MutexImpl

/** Handler that unlocks [mutex] for the waiter's owner; modes other than 0 set the owner first. */
class MutexCancelHandler(val mutex: MutexImpl, val waiter: MutexWaiter, val mode: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (mode) {
            // Mode 0 only unlocks; other modes also store the waiter's owner through MutexImpl.i
            // before unlocking.
            0 -> {
                mutex.unlock(waiter.owner)
            }
            else -> {
                MutexImpl.i.set(mutex, waiter.owner)
                mutex.unlock(waiter.owner)
            }
        }
    }
}
