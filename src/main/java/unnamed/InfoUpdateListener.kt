package unnamed

import com.dalsario.allmelo.model.ads.AdMobUserMessagingPlatform
import com.dalsario.allmelo.ui.activities.splash.SplashActivity

/**
 * The consent information is up to date: consent is gathered, and when that completes the splash
 * starts (RewardEarnedCallback's consent role).
 */
class InfoUpdateListener(
    private val platform: AdMobUserMessagingPlatform,
    private val activity: SplashActivity,
) : (Boolean) -> Unit {
    override fun invoke(canRequestAds: Boolean) {
        // canRequestAds is not read. Consent is gathered in every case.
        platform.gatherConsent(activity, RewardEarnedCallback(activity, 2))
    }
}
