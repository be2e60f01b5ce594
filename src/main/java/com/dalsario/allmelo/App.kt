/*
 * Sets up the application process. It picks exactly one app-open ad loader by the device's network
 * country, starts Koin with the five DI modules, then installs a global RxJava error handler.
 * NetworkMonitor is built first, and App keeps no reference to it.
 */
package com.dalsario.allmelo

import androidx.multidex.MultiDexApplication
import com.dalsario.allmelo.di.dataSourceModule
import com.dalsario.allmelo.di.localModule
import com.dalsario.allmelo.di.managersModule
import com.dalsario.allmelo.di.remoteModule
import com.dalsario.allmelo.di.viewModelModule
import com.dalsario.allmelo.model.ads.InitializerAds
import com.dalsario.allmelo.model.ads.admob.AppOpenAdMobLoader
import com.dalsario.allmelo.model.ads.yandex.YAppOpenAdLoader
import com.dalsario.allmelo.model.manager.NetworkMonitor
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : MultiDexApplication() {
    var yAppOpenManager: YAppOpenAdLoader? = null
    var appOpenManager: AppOpenAdMobLoader? = null

    override fun onCreate() {
        super.onCreate()
        NetworkMonitor(this)
        // Only one of the two loader fields is assigned; the other stays null for the life of the
        // process, so code reading these fields must null-check both.
        if (with(InitializerAds) { this@App.isRussianCountry() }){
            yAppOpenManager = YAppOpenAdLoader(this)
        } else {
            appOpenManager = AppOpenAdMobLoader(this)
        }
        startKoin {
            androidContext(this@App)
            modules(dataSourceModule, localModule, remoteModule, managersModule, viewModelModule)
        }
        // RxJava sends undeliverable errors here instead of to the thread's uncaught-exception
        // handler, so they are printed rather than crashing the app.
        RxJavaPlugins.setErrorHandler { it.printStackTrace() }
    }
}
