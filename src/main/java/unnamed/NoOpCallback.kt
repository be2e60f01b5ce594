package unnamed

/**
 * A list callback that does nothing; one shared instance.
 */
class NoOpCallback private constructor() : (List<String>) -> Unit {
    override fun invoke(list: List<String>) {}

    companion object {
        @JvmField
        val INSTANCE = NoOpCallback()
    }
}
