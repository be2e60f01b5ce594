package unnamed

import android.os.Handler
import com.dalsario.allmelo.model.ads.yandex.YAppOpenAdLoader
import com.dalsario.allmelo.model.billing.BillingManager

/**
 * forceShow's delayed show: still unpaid and not blocked, the ad is shown in the current activity.
 */
class DelayedAppOpenShowTask(
    private val postedAt: Long,
    private val loader: YAppOpenAdLoader,
    private val handler: Handler,
) : Runnable {
    override fun run() {
        if (BillingManager.purchased || YAppOpenAdLoader.blocked) return
        loader.activity?.let { loader.showAd(it) }
    }
}
