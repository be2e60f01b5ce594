package unnamed

/**
 * Runs [action]; the kind tells the call sites apart (3 splash step, 7 after an interstitial).
 */
class InterstitialCallback(
    val kind: Int,
    val action: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The kind does not change what runs.
        action()
    }
}
