/*
 * Suspend entry point that emits null through the held EmitCollector.
 */
package unnamed

class EmitContinuation3(
    private val owner: EmitCollector
) {

    suspend fun run() {
        owner.emit(null)
    }
}
