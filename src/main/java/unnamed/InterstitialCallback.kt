package unnamed

/**
 * Continues with the next step once the ad is gone or the work is done: 3 the splash start,
 * 7 an action of the works screen.
 */
class InterstitialCallback(
    private val kind: Int,
    private val next: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        next()
    }
}
