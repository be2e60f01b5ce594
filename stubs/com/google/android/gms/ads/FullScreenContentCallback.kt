// Stand-in for AdMob's FullScreenContentCallback: events of a shown full-screen ad.
package com.google.android.gms.ads

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}

    open fun onAdDismissedFullScreenContent() {}

    open fun onAdClicked() {}

    open fun onAdImpression() {}
}
