package unnamed

import com.dalsario.allmelo.ui.activities.splash.SplashActivity

/**
 * The splash screen's callbacks: 0 the animation has ended, 1 the ads SDK is initialized and the
 * start-up can run.
 */
class SplashActivityLambda(
    private val activity: SplashActivity,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Any kind but 0 starts the view model, so only 0 and 1 are meaningful.
        when (kind) {
            0 -> activity.viewModel.onCompleteAnimation()
            else -> activity.viewModel.start()
        }
    }
}
