// Stand-in for Yandex's MobileAds: reports initialization complete; there is no debug indicator to show.
package com.yandex.mobile.ads.common

import android.content.Context
import android.os.Handler
import android.os.Looper

object MobileAds {
    fun initialize(context: Context, listener: InitializationListener) {
        Handler(Looper.getMainLooper()).post { listener.onInitializationCompleted() }
    }

    fun enableDebugErrorIndicator(enabled: Boolean) {}
}
