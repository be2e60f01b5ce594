/*
 * Holds one AdMob and one Yandex banner loader. The caller picks the network by which method it
 * calls, since no country check happens here.
 */
package com.dalsario.allmelo.model.ads

import android.app.Activity
import android.view.ViewGroup
import com.dalsario.allmelo.model.ads.admob.BannerAdMobLoader
import com.dalsario.allmelo.model.ads.yandex.YBannerAdLoader

class BannerLoader {
    fun prepareAndShowAdmob(activity: Activity, containerView: ViewGroup) =
        admobBannerLoader.prepareAndShow(activity, containerView)

    fun prepareAndShowYan(activity: Activity, containerView: ViewGroup) =
        yandexBannerLoader.prepareAndShow(activity, containerView)

    /**
     * Both loaders are created with the BannerLoader itself, even when only one network is ever
     * used.
     */
    private val admobBannerLoader = BannerAdMobLoader()
    private val yandexBannerLoader = YBannerAdLoader()

}
