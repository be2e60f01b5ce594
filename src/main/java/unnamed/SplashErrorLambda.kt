package unnamed

import com.dalsario.allmelo.ui.activities.splash.SplashViewModel

/**
 * A failed addon fetch (0) or utils fetch (1) does not stop the splash: it moves on with the data
 * already stored.
 */
class SplashErrorLambda(
    val viewModel: SplashViewModel,
    val kind: Int,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        error.printStackTrace()
        viewModel.onComplete()
    }
}
