// Stand-in for Yandex's AppOpenAd: no ad network here; every load fails, so no instance is ever made.
package com.yandex.mobile.ads.appopenad

import android.app.Activity

interface AppOpenAd {
    fun setAdEventListener(listener: AppOpenAdEventListener?)

    fun show(activity: Activity)
}
