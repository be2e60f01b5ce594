/*
 * Loads one AdMob rewarded ad with prepare and shows it with show, reporting the outcome through
 * the onReward lambda. The loading flag stays true from the start of a load until the ad is
 * dismissed, fails to load or fails to show, so repeated prepare calls in between do nothing.
 * After a dismissal the loader calls prepare again, so the next ad is requested without the caller
 * asking.
 */
package com.dalsario.allmelo.model.ads.admob

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.dalsario.allmelo.R
import unnamed.RewardEarnedCallback

class RewardedAdMobLoader {
    private val adRequest = AdRequest.Builder().build()
    private var rewardedAd: RewardedAd? = null
    private var loading: Boolean = false
    /**
     * Cleared just before each show and read when the ad is dismissed, so whatever sets it while
     * the ad is on screen decides the value onReward receives.
     */
    internal var rewarded: Boolean = false
    private var rewardCallback: ((Boolean) -> Unit)? = null

    fun prepare(activity: Activity) {
        Log.i("ONCREATE_MELON", "RewardAd prepare")
        if (this.loading) {
            return
        }
        this.loading = true

        RewardedAd.load(activity, activity.getString(R.string.key_admob_rewarded),
            adRequest, object : RewardedAdLoadCallback() {

                override fun onAdLoaded(ad: RewardedAd) {
                    Log.i("ONCREATE_MELON", "RewardAd onAdLoaded")
                    rewardedAd = ad
                }

                // Resets all state, including loading, so a later prepare call can retry the load.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    rewarded = false
                    loading = false
                    rewardedAd = null
                }
            })
    }

    fun show(activity: Activity, onReward: (Boolean) -> Unit) {
        Log.i("ONCREATE_MELON", "RewardAd show")
        val ad = this.rewardedAd
        if (ad == null) {
            // With no loaded ad, onReward gets true at once and nothing is shown.
            onReward(true)
        } else {
            ad.run {
                this.fullScreenContentCallback = object : FullScreenContentCallback() {
                    override fun onAdImpression() {
                    }

                    override fun onAdClicked() {
                    }

                    // Order matters: state is cleared before onReward runs, and prepare comes last
                    // so it sees loading as false and starts a fresh load.
                    override fun onAdDismissedFullScreenContent() {
                        loading = false
                        rewardedAd = null
                        onReward(rewarded)
                        prepare(activity = activity)
                    }

                    // After a show failure the stored ad is dropped and onReward is called with
                    // false.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        loading = false
                        rewarded = false
                        rewardedAd = null
                        onReward(false)
                    }
                }
            }

            this.rewardCallback = onReward
            this.rewarded = false
            rewardedAd?.show(activity, RewardEarnedCallback(this, 1))
        }
    }
}
