package unnamed

import com.dalsario.allmelo.R
import com.dalsario.allmelo.ui.activities.splash.SplashViewModel

/**
 * A failed addon fetch (0) or utils fetch (1) does not stop the splash: the network message is
 * shown and it moves on with the data already stored.
 */
class SplashErrorLambda(
    val viewModel: SplashViewModel,
    val kind: Int,
) : (Throwable) -> Unit {
    /**
     * kind is not read, so both fetch failures are handled alike.
     */
    override fun invoke(error: Throwable) {
        error.printStackTrace()
        viewModel.showSnackBar(R.string.message_network_error, false)
        // The splash goes on even after a failure.
        viewModel.onComplete()
    }
}
