/*
 * Builds a standard-size AdMob banner for an activity and shows it in a caller-supplied container
 * only once it has loaded, hiding the container if loading fails. Each prepareAndShow call creates
 * a fresh AdView, attaches a listener that drives the container's visibility, then requests an ad
 * with the shared request.
 */
package com.dalsario.allmelo.model.ads.admob

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.dalsario.allmelo.R

class BannerAdMobLoader {

    private lateinit var adView : AdView
    fun hide(containerView: ViewGroup) {
        containerView.visibility = View.GONE
    }

    fun prepareAndShow(activity: Activity, containerView: ViewGroup) {
        Log.i("ONCREATE_MELON", "initialize banner prepareAndShow")

        //region AdmobLoader
        adView = AdView(activity).apply {
            adUnitId = activity.resources.getString(R.string.key_admob_banner)
            setAdSize(AdSize.BANNER)
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    hide(containerView)
                }

                override fun onAdLoaded() {
                    Log.i("ONCREATE_MELON", "initialize banner onAdLoaded")
                    containerView.apply {
                        visibility = View.VISIBLE
                        // Clears any earlier banner, and keeps addView from failing if this same
                        // AdView reports another load while already attached.
                        removeAllViews()
                        addView(adView)
                    }
                }
            }
        }

        adView.loadAd(adRequest)
        //endregion
    }

    val adRequest: AdRequest = AdRequest.Builder().build()
}
