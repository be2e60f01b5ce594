// Stand-in for Yandex's InterstitialAd: no ad network here; every load fails, so no instance is ever made.
package com.yandex.mobile.ads.interstitial

import android.app.Activity

interface InterstitialAd {
    fun setAdEventListener(listener: InterstitialAdEventListener?)

    fun show(activity: Activity)
}
