// Stand-in for Yandex's NativeAd: the assets the app reads; no instance is ever made, as no ad loads.
package com.yandex.mobile.ads.nativeads

interface NativeAd {
    val adAssets: NativeAdAssets
}
