package unnamed

/**
 * Hands an error on to the given handler.
 */
class ErrorForwarder(private val kind: Int, private val onError: (Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        onError(error)
    }
}
