// Stand-in for AdMob's NativeAdOptions: options a native request would carry.
package com.google.android.gms.ads.nativead

class NativeAdOptions private constructor() {
    class Builder {
        /**
         * Both options are ignored here; AdMob's builder keeps them in the built options.
         */
        fun setReturnUrlsForImageAssets(returnUrls: Boolean) = this

        fun setMediaAspectRatio(aspectRatio: Int) = this

        fun build() = NativeAdOptions()
    }
}
