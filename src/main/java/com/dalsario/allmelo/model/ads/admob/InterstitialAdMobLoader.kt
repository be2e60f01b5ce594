/*
 * Keeps at most one preloaded AdMob interstitial per instance and shows one no more than once
 * every 90 seconds across all instances, because the cooldown clock lives in the companion.
 * prepare starts a load unless one is in flight or an ad is already held. show either runs the
 * caller's continuation at once, or shows the ad and runs it on dismissal or on a failed show,
 * after which the ad is cleared and a new load begins.
 */
package com.dalsario.allmelo.model.ads.admob

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dalsario.allmelo.R

class InterstitialAdMobLoader {
    private var interstitialAd: InterstitialAd? = null

    var isLoading = false
    fun prepare(context: Context) {
        Log.i("ONCREATE_MELON", "interstitial prepare")

        if (isLoading || interstitialAd != null) {
            return
        }
        isLoading = true

        val loadCallback = object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                interstitialAd = null
                isLoading = false
            }

            override fun onAdLoaded(ad: InterstitialAd) {
                Log.i("ONCREATE_MELON", "interstitial onAdLoaded")
                interstitialAd = ad
                isLoading = false
            }
        }

        InterstitialAd.load(context, context.getString(R.string.key_admob_interstitial), adRequest, loadCallback)
    }

    fun show(activity: Activity, onDismissed: () -> Unit) {
        Log.i("ONCREATE_MELON", "interstitial show")
        // Example: an ad dismissed at 10000 ms makes a call at 60000 ms give 50000 < 90000, so no
        // ad shows and onDismissed runs at once.
        if (System.currentTimeMillis() - lastShownTime < 90000 || interstitialAd == null) {
            onDismissed.invoke()
            return
        }

        interstitialAd?.apply {
            this.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    lastShownTime = System.currentTimeMillis()

                    onDismissed.invoke()
                    interstitialAd = null
                    // Clearing the ad first lets this reload pass the guard in prepare.
                    prepare(activity)
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    interstitialAd = null
                    onDismissed.invoke()
                    prepare(activity)
                }
            }

            show(activity)
        }
    }

    private val adRequest = AdRequest.Builder().build()
    companion object {
        private var lastShownTime = 0L
    }
}
