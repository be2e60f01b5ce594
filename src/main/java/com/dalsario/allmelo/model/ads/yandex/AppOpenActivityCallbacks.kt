/*
 * Hands each started activity to the app-open ad loader, unless the loader marks its ad invalid.
 */
package com.dalsario.allmelo.model.ads.yandex

import android.app.Activity

class AppOpenActivityCallbacks(private val loader: YAppOpenAdLoader) :
    DefaultActivityLifecycleCallbacks {
    override fun onActivityStarted(activity: Activity) {
        if (loader.adInvalid) return
        loader.activity = activity
    }
}
