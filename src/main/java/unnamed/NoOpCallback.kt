package unnamed

/**
 * A callback that does nothing, for a dialog action that is not offered.
 */
class NoOpCallback private constructor() : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {}

    companion object {
        @JvmField
        val INSTANCE = NoOpCallback()
    }
}
