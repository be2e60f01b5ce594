package unnamed

import com.dalsario.allmelo.ui.activities.splash.SplashViewModel

/**
 * Steps of the splash start: 0 waits for the splash animation to end, then moves on; 1 fetches
 * the addons; 4 fetches the utils data, which decides whether the addons are fetched again.
 */
class SplashStepLambda(
    val viewModel: SplashViewModel,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 and 1 fetches the utils data, with a new kind 1 step for the
        // addons.
        when (kind) {
            0 -> if (viewModel.animationCompleted.get()) {
                viewModel.next()
            } else {
                // This re-polls on the same instance every 100 ms until the animation flag is set,
                // with no limit.
                viewModel.postDelayed({ invoke() }, 100L)
            }
            1 -> viewModel.prepareAddons(viewModel.onComplete)
            else -> viewModel.prepareUtilsData(SplashStepLambda(viewModel, 1), viewModel.onComplete)
        }
    }
}
