package unnamed

/**
 * Hands an error on to [onError].
 */
class ErrorForwarder(
    val kind: Int,
    val onError: (Throwable) -> Unit,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Every kind forwards the error unchanged; kind only tells the call sites apart.
        onError(error)
    }
}
