/*
 * Loads and shows an AdMob rewarded interstitial, reporting to the caller whether the user earned
 * the reward. prepare starts a load unless one is in flight. With no ad held, show reports true at
 * once. Otherwise it resets rewardEarned, shows the ad with a listener that sets the flag, and
 * passes the flag on when the ad is dismissed. A dismissal triggers a fresh load, while a failed
 * show only reports false and clears the ad.
 */
package com.dalsario.allmelo.model.ads.admob

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback
import com.dalsario.allmelo.R

class InterstitialRewardAdMobLoader {

    private val adRequest = AdRequest.Builder().build()
    private var rewardedAd: RewardedInterstitialAd? = null

    private var isLoading = false
    fun prepare(context: Context) {
        // Only an in-flight load is checked, so calling prepare while an ad is held starts another
        // load whose result replaces it.
        if (isLoading) {
            return
        }

        isLoading = true
        val loadCallback = object : RewardedInterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                rewardEarned = false
                isLoading = false
                rewardedAd = null
            }

            override fun onAdLoaded(ad: RewardedInterstitialAd) {
                rewardedAd = ad
                isLoading = false
            }
        }

        RewardedInterstitialAd.load(context, context.getString(R.string.key_admob_rewarded_interstitial), adRequest, loadCallback)
    }

    internal var rewardEarned = false
    private var rewardCallback : ((Boolean) -> Unit)? = null
    fun show(activity: Activity, onReward: (Boolean) -> Unit) {
        val currentAd = rewardedAd ?: run {
            /*return true for free reward*/
            onReward(true)
            return
        }

        currentAd.apply {
            this.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    isLoading = false
                    rewardedAd = null
                    onReward(rewardEarned)
                    prepare(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    rewardEarned = false
                    isLoading = false
                    rewardedAd = null
                    onReward(false)
                }

                override fun onAdClicked() {}

                override fun onAdImpression() {

                }
            }

            rewardCallback = onReward
            // Reset before showing, so a reward earned on an earlier ad cannot carry into this
            // ad's dismissal result.
            rewardEarned = false
        }

        rewardedAd?.show(activity) { rewardEarned = true }
    }
}
