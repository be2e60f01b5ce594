/*
 * Forwards a suspend invoke call straight to the held MutexHolder's execute.
 */
package unnamed

class DelegateSuspendLambda(
    private val target: MutexHolder
) {

    suspend fun invoke() {
        target.execute()
    }
}
