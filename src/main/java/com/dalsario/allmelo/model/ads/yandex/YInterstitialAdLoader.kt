/*
 * Loads Yandex interstitial ads with prepare and shows them with show, which hands control to the
 * caller's next lambda. It does so at once when the ad is skipped, otherwise from the ad's
 * failure-to-show or dismissal callback. A dismissal also calls prepare to reload.
 */
package com.dalsario.allmelo.model.ads.yandex

import android.app.Activity
import android.content.Context
import com.dalsario.allmelo.R
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

class YInterstitialAdLoader {
    companion object {
        /**
         * As a companion field, the 90-second gap counts from the last shown ad of any instance:
         * after a show at t = 0, a call at t = 60,000 ms skips, and one at t = 90,000 ms may show.
         */
        private var lastShownTime = 0L
    }
    private var adLoader: InterstitialAdLoader? = null
    private var interstitialAd: InterstitialAd? = null
    private var nextAction: (() -> Unit) ?= null
    private var loading = false

    fun destroy() {
        this.adLoader?.cancelLoading()
        this.adLoader = null
    }

    fun prepare(context: Context) {
        if(this.loading) return
        this.loading = true

        // Drops any pending next from an earlier show, so a failure of this load does not run it.
        nextAction = null

        this.adLoader = InterstitialAdLoader(context).also {
            it.setAdLoadListener(object : InterstitialAdLoadListener {
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    loading = false
                    this@YInterstitialAdLoader.interstitialAd = interstitialAd
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    interstitialAd = null
                    loading = false
                    // Runs a next lambda only if one is still stored from a show that reached
                    // display, because the early exits of show clear it first.
                    nextAction?.invoke()
                }

            })
        }

        this.adLoader?.loadAd(
            AdRequestConfiguration.Builder(context.getString(R.string.key_yandex_interstitial)).build())
    }

    fun show(activity: Activity, next: () -> Unit) {
        this.nextAction = next

        val timeBroken = System.currentTimeMillis() - lastShownTime < (90000)
        val interstitialAdTemp = interstitialAd
        if (timeBroken || interstitialAdTemp == null) {
            nextAction = null
            next()
            return
        }

        // After a dismissal, prepare sets loading while the old ad object is still stored, so this
        // check keeps that ad from being shown again.
        if(this.loading) {
            nextAction = null
            next()
            return
        } else {
            this.interstitialAd?.setAdEventListener(object : InterstitialAdEventListener {
                override fun onAdShown() {
                    lastShownTime = System.currentTimeMillis()
                }

                override fun onAdImpression(impressionData: ImpressionData?) {
                }

                override fun onAdClicked() {
                }

                override fun onAdFailedToShow(adError: AdError) {
                    loading = false
                    nextAction?.invoke()
                }

                override fun onAdDismissed() {
                    nextAction?.invoke()
                    prepare(activity)
                }
            })

            // show returns Unit, so next runs here only if the field is null at this point.
            interstitialAd?.show(activity) ?: next()
        }
    }
}
