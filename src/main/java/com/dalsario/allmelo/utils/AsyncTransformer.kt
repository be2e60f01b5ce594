/*
 * One instance serves compose() on Observable, Single and Completable alike; the Completable form
 * carries no value, so T plays no part there.
 */
package com.dalsario.allmelo.utils

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.CompletableTransformer
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Subscribes on the io scheduler and delivers results on the Android main thread, so callbacks
 * may touch LiveData values and views directly.
 */
class AsyncTransformer<T> : ObservableTransformer<T, T>, SingleTransformer<T, T>,
    CompletableTransformer {

    /**
     * observeOn affects only what comes after it, so operators the caller adds after compose run
     * on the main thread too.
     */
    override fun apply(upstream: Observable<T>): ObservableSource<T> = upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun apply(upstream: Single<T>): SingleSource<T> = upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())

    override fun apply(upstream: Completable): CompletableSource = upstream
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
