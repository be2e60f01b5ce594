/*
 * Initializes either the Yandex or the Google Mobile Ads SDK, chosen by network country. It then
 * runs a continuation once the SDK signals completion or the timeout passes. Completion is
 * recorded in the shared companion flag `initialized`, and runWhenInitialized polls that flag on
 * the main looper once a second.
 */
package com.dalsario.allmelo.model.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitializerAds(activity: FragmentActivity) {

  companion object {
      /**
       * Timeout in milliseconds (10 s) after which the continuation runs even if the SDK never
       * reported completion.
       */
      const val TIME_OUT = 10000L
      /**
       * Shared by every instance and by both SDK paths. Once true, any later initialize call runs
       * its continuation on the first check, without waiting.
       */
      var initialized = false
      /**
       * Compares the network country ISO code against two codes in all-lowercase or all-uppercase
       * form only. Any other value returns false and sends callers down the AdMob path.
       */
      fun Context.isRussianCountry(): Boolean {
          val telephonyManager =
              getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

          val code = telephonyManager.networkCountryIso
          return code == "RU" || code == "ru" || code == "BY" || code == "by"
      }
  }

  private val appContext: Context = activity.applicationContext

    /**
     * Trace: started at t=0, the SDK reports at 2.5 s, the checks at 0 s, 1 s and 2 s fail, and
     * the 3 s check runs function. If the SDK never reports, the check at or after 10 s runs it.
     * Either way function runs once; the first check runs on the caller's thread, later ones on
     * the main thread.
     */
    private fun runWhenInitialized(startMillis: Long, function: () -> Unit) {
        val time = System.currentTimeMillis() - startMillis
        if (initialized || time >= TIME_OUT) {
            function.invoke()
        } else {
            // Check again every second until the SDK is ready or the timeout has passed
            Handler(Looper.getMainLooper()).postDelayed({ runWhenInitialized(startMillis, function) }, 1000)
        }
    }

    private fun initializeGoogleAds(function: () -> Unit){
        val listener = OnInitializationCompleteListener { initialized = true }
        // The request configuration (child-directed treatment on, content rating capped at T) is
        // applied before initialize, so it is in place for every later ad request.
        MobileAds.getRequestConfiguration()
            .toBuilder()
            .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
            .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_T)
            .build().let { MobileAds.setRequestConfiguration(it) }
        MobileAds.initialize(appContext, listener)
        // The timeout is measured from just after initialize is called.
        val initMillis = System.currentTimeMillis()
        runWhenInitialized(initMillis, function)
    }

    fun initialize(next: () -> Unit) {
        with(appContext) {
            if (isRussianCountry()) {
                // The Yandex callback sets the same shared flag that the Google listener sets.
                com.yandex.mobile.ads.common.MobileAds.initialize(this) { initialized = true }
                com.yandex.mobile.ads.common.MobileAds.enableDebugErrorIndicator(false)
                val initMillis = System.currentTimeMillis()
                runWhenInitialized(initMillis, next)
            } else {
                try{
                    initializeGoogleAds(next)
                } catch (e: Exception) {
                    // If Google setup throws, the continuation runs at once so the app does not
                    // stall. The Yandex branch has no such catch.
                    next()
                }
            }
        }
    }
}
