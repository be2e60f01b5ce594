/*
 * Loads one rewarded ad at a time and shows it, telling the caller whether the user earned the
 * reward. prepare fills rewardedAd through the load listener. show attaches event listeners, and
 * when the ad is dismissed it reports the result and starts loading the next ad with the same
 * activity. Both paths share the loading and rewarded flags.
 */
package com.dalsario.allmelo.model.ads.yandex

import android.app.Activity
import com.dalsario.allmelo.R
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAd
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoadListener
import com.yandex.mobile.ads.rewarded.RewardedAdLoader

class YRewardedLoader {
    private var rewardedAd: RewardedAd? = null
    private var loader: RewardedAdLoader? = null
    private var loading = false
    private var rewarded = false
    fun prepare(activity: Activity) {
        // Ignores calls while a load is pending, so at most one request runs; the listeners below
        // clear the flag on either outcome.
        if (loading) return
        loading = true
        rewarded = false
        loader = RewardedAdLoader(activity).apply {
            setAdLoadListener(object : RewardedAdLoadListener {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    loading = false
                    rewarded = false
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    rewardedAd = null
                    loading = false
                    rewarded = false
                }
            })
        }

        val unitId: String = activity.getString(R.string.key_yandex_rewarded)
        val adRequestConfiguration = AdRequestConfiguration.Builder(unitId).build()

        loader?.loadAd(adRequestConfiguration)
    }

    fun show(activity: Activity, onConsumed: (rewarded: Boolean) -> Unit) {
        if (rewardedAd == null) {
            // With no ad loaded, the caller is told true at once, so the reward is given without
            // showing anything.
            return onConsumed(true)
        }

        rewardedAd?.apply {
            setAdEventListener(object : RewardedAdEventListener {

                override fun onAdShown() {
                }

                override fun onAdFailedToShow(error: AdError) {
                    loading = false
                    rewarded = false
                    onConsumed(false)
                }

                override fun onAdDismissed() {
                    // Reports the flag set by onRewarded, e.g. false if the user closed the ad
                    // before earning it, then preloads a replacement.
                    onConsumed(rewarded)
                    rewardedAd = null
                    prepare(activity)
                }

                override fun onAdClicked() {
                }

                override fun onAdImpression(adDisplayData: ImpressionData?) {
                }

                override fun onRewarded(reward: Reward) {
                    loading = false
                    rewarded = true
                }
            })
        }

        // Reset just before showing, so a flag left over from an earlier ad cannot carry into this
        // result.
        rewarded = false
        rewardedAd?.show(activity)
    }
}
