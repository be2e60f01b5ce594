// Stand-in for Yandex's RewardedAd: no ad network here; every load fails, so no instance is ever made.
package com.yandex.mobile.ads.rewarded

import android.app.Activity

interface RewardedAd {
    fun setAdEventListener(listener: RewardedAdEventListener?)

    fun show(activity: Activity)
}
