// Stand-in for AdMob's AdLoadCallback: the base of the full-screen ads' load callbacks.
package com.google.android.gms.ads

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(error: LoadAdError) {}
}
