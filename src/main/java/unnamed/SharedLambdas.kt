package unnamed

/**
 * Shared handlers with no captured state.
 */
object SharedLambdas {
    /**
     * A failed read of the offer times opens no dialog; the error is dropped, as the shared
     * MultiLambda throwable handlers do.
     */
    @JvmField
    val OFFERS_ERROR_HANDLER: (Throwable) -> Unit = {}
}
