// Stand-in for AdMob's native AdLoader: no ad network here; each requested ad fails to load.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(private val adListener: AdListener?) {

    fun loadAds(adRequest: AdRequest, maxNumberOfAds: Int) {
        repeat(maxNumberOfAds) { failLoad { adListener?.onAdFailedToLoad(it) } }
    }

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null

        /**
         * Drops the listener, so no native ad is delivered, whereas AdMob calls it with each
         * loaded ad.
         */
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = this

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(adListener)
    }
}
