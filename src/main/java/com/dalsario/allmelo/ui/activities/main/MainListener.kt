/*
 * Declares four ways to show something over an Activity; three report a Boolean result through a
 * callback, and one only signals dismissal.
 */
package com.dalsario.allmelo.ui.activities.main

import android.app.Activity

interface MainListener {

    fun show(activity: Activity, onReward: (Boolean) -> Unit)

    fun showInterstitial(activity: Activity, onDismiss: () -> Unit)

    fun showRewarded(activity: Activity, onReward: (Boolean) -> Unit)

    fun showYandex(activity: Activity, onReward: (Boolean) -> Unit)
}
