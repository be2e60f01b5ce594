package unnamed

import com.dalsario.allmelo.model.ads.yandex.YAppOpenAdLoader
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData

/**
 * Events of a shown Yandex app-open ad: once shown the ad is used up (and the ad's own activity is
 * not tracked); dismissed or failed, it is dropped and the next one is requested.
 */
class AppOpenAdEventHandler(private val loader: YAppOpenAdLoader) : AppOpenAdEventListener {
    override fun onAdShown() {
        loader.adInvalid = true
        loader.lastShownTime = System.currentTimeMillis()
    }

    override fun onAdFailedToShow(adError: AdError) {
        loader.clearAppOpenAd()
        loader.requestAd()
    }

    override fun onAdDismissed() {
        loader.clearAppOpenAd()
        loader.requestAd()
    }

    override fun onAdClicked() {}

    override fun onAdImpression(impressionData: ImpressionData?) {}
}
