// Stand-in for AdMob's NativeAd: the assets the app reads; no instance is ever made, as no ad loads.
package com.google.android.gms.ads.nativead

import android.net.Uri

abstract class NativeAd {
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?

    abstract class Image {
        abstract val uri: Uri?
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}
