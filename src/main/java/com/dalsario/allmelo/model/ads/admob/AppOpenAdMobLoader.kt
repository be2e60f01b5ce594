package com.dalsario.allmelo.model.ads.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.dalsario.allmelo.App
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.ui.activities.billing.BillingActivity
import com.dalsario.allmelo.ui.activities.intro.IntroActivity
import com.dalsario.allmelo.ui.activities.splash.SplashActivity
import java.util.Date

/**
 * Observes both the process lifecycle and every activity, so one instance must be created once per
 * process; init registers it with both.
 */
class AppOpenAdMobLoader(private val application: App) : Application.ActivityLifecycleCallbacks, LifecycleEventObserver {

    private var currentActivity: Activity? = null
    private var appOpenAd: AppOpenAd? = null
    private var loadTimeMillis: Long = 0L
    private var isShowing = false

    private val adRequest = AdRequest.Builder().build()

    private fun isAdAvailable(): Boolean {
        val dateDifference: Long = (Date().time - loadTimeMillis)
        val hours = 4L

        // An ad older than four hours (4 * 3600 * 1000 = 14,400,000 ms) counts as unavailable, so
        // loadAd will fetch a fresh one.
        return appOpenAd != null && dateDifference < (hours * 3600L * 1000L)
    }

    private var lastShownTime = 0L
    private fun showAd() {
        Log.i("ONCREATE_MELON", "show app open")

        // No app open ad over splash, intro or billing screens, within 60 seconds of the last
        // showing, or while blocked for a purchased user.
        if (currentActivity is SplashActivity || currentActivity is IntroActivity
            || currentActivity is BillingActivity
            || System.currentTimeMillis() - lastShownTime < 60000
            || (isBlocked && BillingManager.purchased)) {

            Log.i("ONCREATE_MELON", "show app open return")
            return
        }

        appOpenAd?.apply {
            this.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    appOpenAd = null
                    loadAd(false)
                }

                override fun onAdShowedFullScreenContent() {
                    // The 60-second gap is measured from when the ad appears, not from when it is
                    // dismissed.
                    lastShownTime = System.currentTimeMillis()
                    isShowing = true
                }

                override fun onAdDismissedFullScreenContent() {
                    isShowing = false
                    // Clearing the ad before loadAd matters: isAdAvailable would otherwise report
                    // the used ad as still valid and skip the reload.
                    appOpenAd = null
                    loadAd(false)
                }
            }
            currentActivity?.let { show(it) }
        }
    }

    fun blocking() {
        isBlocked = true
    }

    fun unblocking() {
        isBlocked = false
    }

    fun initialize() {
        loadAd(onLoadShow = true)
    }

    fun loadAd(onLoadShow: Boolean) {
        Log.i("ONCREATE_MELON", "load ad")
        if (isAdAvailable()) {
            return
        }

        if (isLoading) {
            return
        }

        isLoading = true
        // Starting a load clears any block set through blocking().
        isBlocked = false
        val loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                isLoading = false
            }

            override fun onAdLoaded(ad: AppOpenAd) {
                Log.i("ONCREATE_MELON", "initialize app open onAdLoaded")
                appOpenAd = ad
                isLoading = false
                loadTimeMillis = Date().time

                // Only the first load from initialize shows immediately; reloads after dismissal
                // wait for the next ON_START.
                if (onLoadShow) {
                    showAd()
                }
            }

        }

        AppOpenAd.load(application, application.getString(R.string.key_admob_app_open), adRequest, loadCallback)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // While an ad is on screen the tracked activity is kept, so activities created meanwhile
        // don't replace it.
        if (!isShowing) {
            currentActivity = activity
        }
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            // Each return to the foreground clears the block before deciding whether to show.
            isBlocked = false
            if (BillingManager.purchased || isShowing || !isAdAvailable()) {
                // ignore
            } else {
                showAd()
            }
        }
    }

    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    companion object {
        /**
         * Shared across instances, so a second loader sees a load already in flight and returns
         * early.
         */
        var isLoading = false
        var isBlocked = false
    }

}
