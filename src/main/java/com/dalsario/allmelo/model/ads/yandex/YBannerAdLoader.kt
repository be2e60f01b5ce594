/*
 * Shows a Yandex banner in a container view. prepareAndShow builds a new banner view and starts a
 * load, each successful load calls show, and a failed load hides the container. On the second
 * successful load of the same view, show destroys it and calls prepareAndShow, which builds a
 * fresh view with the count back at zero.
 */
package com.dalsario.allmelo.model.ads.yandex

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.dalsario.allmelo.R
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

class YBannerAdLoader {
    private var bannerView: BannerAdView? = null
    /**
     * Counts successful loads of the current banner view; show compares it against 2.
     */
    private var loadCount: Int = 0

    fun hide(containerView: ViewGroup) {
        containerView.visibility = View.GONE
    }

    fun prepareAndShow(context: Context, containerView: ViewGroup) {
        this.loadCount = 0
        this.bannerView = BannerAdView(context).apply {
            setAdUnitId(context.getString(R.string.key_yandex_banner))
            // The width is the screen width in dp: 1080 px at density 2.75 gives 392 dp after
            // truncation, and the height is fixed at 50.
            setAdSize(
                BannerAdSize.fixedSize(
                    context,
                    ((containerView.resources.displayMetrics.widthPixels) /
                            containerView.resources.displayMetrics.density).toInt(),
                    50
                )
            )
            setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdLoaded() {
                    loadCount++
                    show(context, containerView)
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    // Resetting the count here means a later success on this view counts as the
                    // first again.
                    loadCount = 0
                    hide(containerView = containerView)
                }

                override fun onAdClicked() {
                }

                override fun onLeftApplication() {
                }

                override fun onReturnedToApplication() {
                }

                override fun onImpression(impressionData: ImpressionData?) {
                }
            })
        }
        this.bannerView?.loadAd(AdRequest.Builder().build())
    }

    fun show(context: Context, containerView: ViewGroup) {
        if(this.loadCount >= 2) {
            this.bannerView?.let {
                it.destroy()
                containerView.removeView(it)
            }
            this.bannerView = null
            prepareAndShow(context = context, containerView = containerView)
        } else {
            containerView.visibility = View.VISIBLE
            // The view is added only when it has no parent, so repeated successful loads do not
            // add it twice.
            if (this.bannerView?.parent == null) {
                containerView.addView(this.bannerView)
            }
        }
    }
}
