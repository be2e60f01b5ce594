// Stand-in for AdMob's AdView: no ad network here; an empty view whose every load fails.
package com.google.android.gms.ads

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String? = null
    var adListener: AdListener? = null

    /**
     * Ignored here; AdMob's view takes this as the banner's size.
     */
    fun setAdSize(adSize: AdSize) {}

    fun loadAd(adRequest: AdRequest) = failLoad { adListener?.onAdFailedToLoad(it) }
}
