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
import com.yandex.div.core.DivPreloader
import com.yandex.div.core.view2.DivImagePreloader
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt

/**
 * Five listener roles share this class. target is cast inside each callback, so a target of the
 * wrong type throws ClassCastException only when that callback fires.
 */
internal class RewardEarnedCallback(
    private val target: Any,
    private val variant: Int
) : OnUserEarnedRewardListener,
    PurchasesResponseListener,
    AdMobUserMessagingPlatform.OnConsentGatheringCompleteListener,
    EventListener.Factory,
    DivPreloader.Callback {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        // Variant 0 expects an InterstitialRewardAdMobLoader. Every other value expects a
        // RewardedAdMobLoader.
        when (variant) {
            0 -> (target as InterstitialRewardAdMobLoader).rewarded = true
            else -> (target as RewardedAdMobLoader).rewarded = true
        }
    }

    override fun create(call: Call): EventListener {
        // target must be an EventListener here.
        return _UtilJvmKt.b(target as EventListener, call)
    }

    override fun onQueryPurchasesResponse(
        billingResult: BillingResult,
        purchases: List<Purchase>
    ) {
        (target as BillingManager).handlePurchases(billingResult, purchases)
    }

    /**
     * The canceled flag is passed on unchanged.
     */
    override fun finish(canceled: Boolean) {
        (target as DivImagePreloader.Callback).finish(canceled)
    }

    /**
     * consentGathered is not read. start runs whether or not consent was gathered.
     */
    override fun consentGatheringComplete(consentGathered: Boolean) {
        (target as SplashActivity).start()
    }
}
