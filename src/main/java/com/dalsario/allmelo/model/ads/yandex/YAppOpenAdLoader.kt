/*
 * Loads and shows Yandex app-open ads. The constructor registers a process lifecycle observer and
 * activity callbacks with the application. initialize attaches this object as the load listener
 * and starts the first request, and onAdLoaded stores the result and shows it once after the first
 * load. showAd applies the activity, one-minute and blocked checks, and falls back to requestAd
 * when no usable ad is stored. Two flags guard loading: loadingAd in the companion is shared by
 * all instances, while loadInProgress belongs to one instance.
 */
package com.dalsario.allmelo.model.ads.yandex

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.ui.activities.billing.BillingActivity
import com.dalsario.allmelo.ui.activities.intro.IntroActivity
import com.dalsario.allmelo.ui.activities.splash.SplashActivity
import com.yandex.mobile.ads.appopenad.AppOpenAd
import com.yandex.mobile.ads.appopenad.AppOpenAdLoadListener
import com.yandex.mobile.ads.appopenad.AppOpenAdLoader
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.common.AdRequestError
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.AppOpenAdEventHandler
import unnamed.DelayedAppOpenShowTask
import unnamed.ProcessForegroundAction

class YAppOpenAdLoader(application: Application) : AppOpenAdLoadListener {

    companion object {
        /**
         * Shared by all instances; while true, showAd and forceShow do nothing.
         */
        var blocked: Boolean = false
        var loadingAd: Boolean = false
            private set
    }

    var activity: Activity? = null
    private var appOpenAd: AppOpenAd? = null
    /**
     * Compared with the current time in showAd; the initial zero lets the one-minute check pass on
     * the first call.
     */
    internal var lastShownTime: Long = 0
    private var loadTime: Long = 0
    private val adLoader = AppOpenAdLoader(application)
    private val loadInProgress = AtomicBoolean(false)
    private var firstLoad = true
    internal var adInvalid = false
    private val adEventListener = AppOpenAdEventHandler(this)

    init {
        val observer = DefaultProcessLifecycleObserver(ProcessForegroundAction(this))
        val activityCallbacks = AppOpenActivityCallbacks(this)

        ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
        application.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    /**
     * Сброс загруженного объявления
     */
    internal fun clearAppOpenAd() {
        adInvalid = false
        appOpenAd?.setAdEventListener(null)
        appOpenAd = null
    }

    /**
     * Снятие блокировки и показ объявления в текущей активности
     */
    internal fun showAppOpenAd() {
        blocked = false
        activity?.let { showAd(it) }
    }

    /**
     * Returns early while a stored ad is younger than 4 hours: 3600000 * 4 = 14,400,000 ms, so an
     * ad loaded at t = 0 is reused until t = 14,399,999 ms and reloaded after that.
     */
    fun requestAd() {
        // Логика на кэширование ad
        if (appOpenAd != null && Date().time - loadTime < 3600000 * 4) return

        if (loadingAd) return

        // Лоадер не перезаписывается
        if (loadInProgress.compareAndSet(false, true)) {
            val adRequestConfiguration = activity?.getString(R.string.key_yandex_app_open)?.let {
                AdRequestConfiguration.Builder(it).build()
            }
            // Without a tracked activity no request is built, and the flag is released so a later
            // call can try again.
            if (adRequestConfiguration == null) { loadInProgress.set(false); return }
            loadingAd = true
            adLoader.loadAd(adRequestConfiguration)
        }
    }

    /**
     * Функция показа объявления.
     * Показ не происходит, если:
     *  blocked = true
     *  не прошла 1 минута после последнего показа
     *  текущая активность - SplashActivity, IntroActivity или BillingActivity
     * Если объявление не загружено или недействительно, запускается загрузка.
     */
    fun showAd(activity: Activity) {
        // Checks the tracked activity field, not the argument, so the result depends on what was
        // last stored in activity.
        val doNotOpenBecauseActivity = this.activity is SplashActivity ||
                this.activity is IntroActivity || this.activity is BillingActivity

        if (doNotOpenBecauseActivity) return

        //минута между показами
        val timeBroken = System.currentTimeMillis() - lastShownTime < (60000)

        if (timeBroken) return

        if (blocked) return

        val appOpenAdTemp = appOpenAd

        // If adInvalid is set or no ad is stored, a load is started instead and nothing is shown
        // on this call.
        if (adInvalid || appOpenAdTemp == null) {
            requestAd()
            return
        }

        appOpenAdTemp.setAdEventListener(adEventListener)
        appOpenAdTemp.show(activity)
    }

    /**
     * Функция для блока показа
     * */
    fun blocking() {
        blocked = true
    }

    /**
     * Отложенный на 500 мс показ, если нет покупки и показ не заблокирован
     * */
    fun forceShow() {
        if (BillingManager.purchased || blocked) return

        val mainHandler = Handler(Looper.getMainLooper())
        val currentTimeMillis = System.currentTimeMillis()

        val delayedAppOpenShowTask = DelayedAppOpenShowTask(currentTimeMillis, this, mainHandler)

        mainHandler.postDelayed(delayedAppOpenShowTask, 500)
    }

    fun initialize() {
        adLoader.setAdLoadListener(this)
        requestAd()
    }

    /**
     * Releasing both flags lets the next requestAd start a new load.
     */
    override fun onAdFailedToLoad(error: AdRequestError) {
        loadingAd = false
        loadInProgress.set(false)
    }

    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        this.appOpenAd = appOpenAd
        loadingAd = false
        loadTime = Date().time
        loadInProgress.set(false)
        // firstLoad is cleared even when no activity is tracked, so the automatic show can happen
        // only after the first successful load.
        if (firstLoad) {
            activity?.let { showAd(it) }
            firstLoad = false
        }
    }

    fun unblocking() {
        blocked = false
    }
}
