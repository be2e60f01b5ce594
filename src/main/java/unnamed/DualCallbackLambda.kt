package unnamed

import com.dalsario.allmelo.model.entities.UtilsData
import com.dalsario.allmelo.ui.activities.splash.SplashViewModel

/**
 * Stores the fetched utils data; newer data (saved) goes on to [onPrepared], otherwise, or when
 * saving fails, [onFinished] runs.
 */
class DualCallbackLambda(
    val viewModel: SplashViewModel,
    val onPrepared: () -> Unit,
    val kind: Int,
    val onFinished: () -> Unit,
) : (UtilsData) -> Unit {
    override fun invoke(utilsData: UtilsData) {
        // A failed save is treated like stale data. The flow still finishes through onFinished
        // instead of stopping.
        viewModel.runAsync(
            viewModel.preferences.saveUtilsData(utilsData),
            { saved -> if (saved) onPrepared() else onFinished() },
            { onFinished() }
        )
    }
}
