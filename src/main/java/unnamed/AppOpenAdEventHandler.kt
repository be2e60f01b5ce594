package unnamed

import com.dalsario.allmelo.model.ads.yandex.YAppOpenAdLoader
import com.yandex.mobile.ads.appopenad.AppOpenAdEventListener
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.ImpressionData

/**
 * Events of a shown Yandex app-open ad: the show time starts the one-minute gap, a dismissed ad
 * is dropped and the next one requested, an ad that failed to show is marked invalid, so the
 * next show requests a fresh one.
 */
class AppOpenAdEventHandler(val loader: YAppOpenAdLoader) : AppOpenAdEventListener {
    override fun onAdShown() {
        // Wall-clock milliseconds. The loader measures the one-minute gap from this value.
        loader.lastShownTime = System.currentTimeMillis()
    }

    override fun onAdFailedToShow(adError: AdError) {
        // The failed ad stays held but is marked, so the next show requests a fresh one.
        loader.adInvalid = true
    }

    override fun onAdDismissed() {
        // Cleared before the new request, so the dismissed ad is never shown again.
        loader.clearAppOpenAd()
        loader.requestAd()
    }

    override fun onAdClicked() {}

    override fun onAdImpression(impressionData: ImpressionData?) {}
}
