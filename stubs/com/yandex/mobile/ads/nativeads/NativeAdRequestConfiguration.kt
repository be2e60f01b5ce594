// Stand-in for Yandex's NativeAdRequestConfiguration: the ad unit a native load asks for.
package com.yandex.mobile.ads.nativeads

class NativeAdRequestConfiguration private constructor(val adUnitId: String, val shouldLoadImagesAutomatically: Boolean) {
    class Builder(private val adUnitId: String) {
        private var shouldLoadImagesAutomatically = false

        fun setShouldLoadImagesAutomatically(load: Boolean) = apply { shouldLoadImagesAutomatically = load }

        fun build() = NativeAdRequestConfiguration(adUnitId, shouldLoadImagesAutomatically)
    }
}
