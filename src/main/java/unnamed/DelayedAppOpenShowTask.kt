package unnamed

import android.os.Handler
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.ads.yandex.YAppOpenAdLoader

/**
 * The delayed show of forceShow: the app-open ad shows over the current activity unless a
 * purchase was made or showing was blocked meanwhile.
 */
class DelayedAppOpenShowTask(
    val requestTime: Long,
    val loader: YAppOpenAdLoader,
    val handler: Handler,
) : Runnable {
    override fun run() {
        // Checked when the task runs, not when it is posted, so a purchase or block during the
        // delay still stops the show.
        if (BillingManager.purchased || YAppOpenAdLoader.blocked) return
        // With no current activity, nothing is shown.
        loader.activity?.let { loader.showAd(it) }
    }
}
