/*
 * Sends ad reward, purchase query and consent callbacks to one stored target. Each callback casts
 * target to the type it needs, then either sets a flag or forwards the call.
 */
package unnamed

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.dalsario.allmelo.model.ads.AdMobUserMessagingPlatform
import com.dalsario.allmelo.model.ads.admob.InterstitialRewardAdMobLoader
import com.dalsario.allmelo.model.ads.admob.RewardedAdMobLoader
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.ui.activities.splash.SplashActivity

/**
 * Three listener roles share this class. target is cast inside each callback, so a target of the
 * wrong type throws ClassCastException only when that callback fires.
 */
internal class RewardEarnedCallback(
    private val target: Any,
    private val variant: Int
) : OnUserEarnedRewardListener,
    PurchasesResponseListener,
    AdMobUserMessagingPlatform.OnConsentGatheringCompleteListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // variant 0 flags the interstitial reward loader. Every other value, negative ones
        // included, flags the rewarded loader.
        when (variant) {
            0 -> (target as InterstitialRewardAdMobLoader).rewardEarned = true
            else -> (target as RewardedAdMobLoader).rewarded = true
        }
    }

    /**
     * The billing result and purchase list pass to the billing manager unchanged, and the handling
     * happens there.
     */
    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        (target as BillingManager).handlePurchases(billingResult, purchases)
    }

    /**
     * consentGathered is ignored, so the splash activity starts whether or not consent was
     * gathered.
     */
    override fun consentGatheringComplete(consentGathered: Boolean) {
        (target as SplashActivity).start()
    }
}
