package unnamed

// One lambda class shared by several call sites; kind selects the parameter type handled.
class CallbackLambda(private val kind: Int, private val callback: () -> Any?) : (Throwable) -> Unit {
    /**
     * Every kind ends in the callback; the error itself is not passed on.
     */
    override fun invoke(error: Throwable) {
        when (kind) {
            3, 4, 5, 6, 7, 8 -> invokeThrowable(error)
            9, 10, 11 -> handleAny(error)
            else -> callback()
        }
    }

    fun handleAny(value: Any) {
        callback()
    }

    fun invokeThrowable(error: Throwable) {
        callback()
    }
}
