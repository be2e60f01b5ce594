package unnamed

import com.dalsario.allmelo.model.ads.yandex.YAppOpenAdLoader
import com.dalsario.allmelo.model.billing.BillingManager

/**
 * The app came to the foreground: unless the user has paid, the block is lifted and the app-open
 * ad is shown in the current activity.
 */
class ProcessForegroundAction(private val loader: YAppOpenAdLoader) : () -> Unit {
    override fun invoke() {
        if (!BillingManager.purchased) loader.showAppOpenAd()
    }
}
