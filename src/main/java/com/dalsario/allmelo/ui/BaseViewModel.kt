/*
 * Base for view models: gives them a main-thread Handler for posted and delayed work, a
 * CompositeDisposable that collects each Rx subscription started through runAsync, and LiveData
 * channels for snackbar messages, focus clearing and storage permission changes. Every runAsync
 * overload composes its source with AsyncTransformer, subscribes the given callbacks and hands the
 * Disposable to run, so onCleared can drop queued handler work and dispose all subscriptions
 * together. Values go out through postValue, so these methods may be called from any thread.
 */
package com.dalsario.allmelo.ui

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalsario.allmelo.utils.AsyncTransformer
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    private val handler = Handler(Looper.getMainLooper())
    private val disposables = CompositeDisposable()
    /**
     * The first element is either a String or an Int resource id, from the two showSnackBar
     * overloads, and the second is the autoClose flag.
     */
    private val showMessage = MutableLiveData<Event<Pair<Any, Boolean>>>()
    private val changeStoragePermissionEvent = MutableLiveData<Event<Unit>>()
    private val clearFocusEventSource = MutableLiveData<Event<Unit>>()

    val changeStoragePermission: LiveData<Event<Unit>>
        get() = changeStoragePermissionEvent
    val clearFocusEvent: LiveData<Event<Unit>>
        get() = clearFocusEventSource
    val showMessageEvent: LiveData<Event<Pair<Any, Boolean>>>
        get() = showMessage

    fun clearFocus() {
        clearFocusEventSource.postValue(Event(Unit))
    }
    /**
     * A null action removes every pending callback and message, while a given Runnable removes
     * only its own pending posts.
     */
    fun handlerClear(action: Runnable? = null) {
        action?.let { handler.removeCallbacks(it) } ?: handler.removeCallbacksAndMessages(null)
    }
    /**
     * Clears handler work first so no queued runnable runs after the view model is cleared, then
     * disposes every tracked subscription.
     */
    public override fun onCleared() {
        handlerClear()
        disposables.clear()
        super.onCleared()
    }
    /**
     * Runnables run on the main looper, whichever thread calls this.
     */
    fun post(action: Runnable) {
        handler.post(action)
    }
    fun postDelayed(action: Runnable, delay: Long) {
        handler.postDelayed(action, delay)
    }
    /**
     * Subscriptions not passed here are not disposed by onCleared.
     */
    fun run(disposable: Disposable) {
        disposables.add(disposable)
    }
    fun <T : Any> Single<T>.runAsync(onResponse: (T) -> Unit, onError: (Throwable) -> Unit) {
        run(
            compose(AsyncTransformer()).subscribe({ onResponse.invoke(it) }, { onError.invoke(it) })
        )
    }
    /**
     * Errors go to an empty lambda, so a failure is silently dropped.
     */
    fun <T : Any> Single<T>.runAsync(onResponse: (T) -> Unit) {
        runAsync(onResponse, {})
    }
    fun showSnackBar(text: String, autoClose: Boolean = true) {
        showMessage.postValue(Event(Pair(text, autoClose)))
    }
    fun showSnackBar(stringId: Int, autoClose: Boolean = true) {
        showMessage.postValue(Event(Pair(stringId, autoClose)))
    }
    /**
     * Resolves to the two-argument overload below, again with an empty error handler.
     */
    fun Completable.runAsync(onComplete: () -> Unit = {}) {
        runAsync(onComplete) {}
    }
    fun Completable.runAsync(onComplete: () -> Unit, onError: (Throwable) -> Unit = {}) {
        run(
            compose(AsyncTransformer<Any>()).subscribe({ onComplete.invoke() }, { onError.invoke(it) })
        )
    }
    /**
     * Because onNext has a default but comes before required parameters, leaving it out means
     * naming onError and onComplete.
     */
    fun <T : Any> Observable<T>.runAsync(onNext: (T) -> Unit = {}, onError: (Throwable) -> Unit, onComplete: () -> Unit) {
        run(
            compose(AsyncTransformer())
                .subscribe({ onNext.invoke(it) }, { onError.invoke(it) }, { onComplete.invoke() })
        )
    }
    // The member form the view models call: runAsync(source, onSuccess[, onError[, onComplete]]).
    // JVM names differ from the extensions above, which compile to the same signatures.
    @JvmName("runAsyncSingle")
    fun <T : Any> runAsync(source: Single<T>, doOnSuccess: (T) -> Unit) = source.runAsync(doOnSuccess)
    @JvmName("runAsyncSingle")
    fun <T : Any> runAsync(source: Single<T>, doOnSuccess: (T) -> Unit, doOnError: (Throwable) -> Unit) =
        source.runAsync(doOnSuccess, doOnError)
    @JvmName("runAsyncCompletable")
    fun runAsync(source: Completable, doOnSuccess: () -> Unit = {}, doOnError: (Throwable) -> Unit = {}) =
        source.runAsync(doOnSuccess, doOnError)
    @JvmName("runAsyncObservable")
    fun <T : Any> runAsync(source: Observable<T>, doOnNext: (T) -> Unit, doOnError: (Throwable) -> Unit, doOnComplete: () -> Unit) =
        source.runAsync(doOnNext, doOnError, doOnComplete)
}
