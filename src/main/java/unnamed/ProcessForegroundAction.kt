package unnamed

import com.dalsario.allmelo.model.ads.yandex.YAppOpenAdLoader

/**
 * The app came to the foreground: the app-open ad is shown over the current activity.
 */
class ProcessForegroundAction(val loader: YAppOpenAdLoader) : () -> Unit {
    override fun invoke() {
        // With no current activity the ad is skipped, not queued.
        loader.activity?.let { loader.showAd(it) }
    }
}
