// Stand-in for Yandex's NativeAdAssets: the texts of a native ad.
package com.yandex.mobile.ads.nativeads

interface NativeAdAssets {
    val title: String?
    val body: String?
    val callToAction: String?
}
