// Shared by the AdMob stand-ins: there is no ad network here, so every load fails later on the main thread.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

internal fun failLoad(onFailed: (LoadAdError) -> Unit) {
    Handler(Looper.getMainLooper()).post {
        onFailed(LoadAdError(3, "No fill: no ad network here", "com.google.android.gms.ads"))
    }
}
