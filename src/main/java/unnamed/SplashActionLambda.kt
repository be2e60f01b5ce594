package unnamed

import com.dalsario.allmelo.ui.activities.splash.SplashViewModel
import io.reactivex.rxjava3.functions.Action
import java.io.File

/**
 * Runs before the splash fetches: clears the cache folder where addon archives were unzipped
 * for their previews.
 */
class SplashActionLambda(
    val viewModel: SplashViewModel,
    val kind: Int,
) : Action {
    override fun run() {
        // This deletes the folder itself too. A missing folder raises no error.
        File(viewModel.resources.cachePath).deleteRecursively()
    }
}
