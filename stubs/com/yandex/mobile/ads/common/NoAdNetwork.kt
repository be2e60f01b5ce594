// Shared by the Yandex ads stand-ins: there is no ad network here, so every load fails later on the main thread.
package com.yandex.mobile.ads.common

import android.os.Handler

internal fun failLoad(handler: Handler, onFailed: (AdRequestError) -> Unit) {
    handler.post { onFailed(AdRequestError(4, "No fill: no ad network here")) }
}
