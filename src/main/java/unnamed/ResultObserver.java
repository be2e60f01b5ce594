/*
 * Adapts a Retrofit response stream to one of two targets chosen by kind. Kind 0 relays
 * subscription, completion and errors to a CompletableObserver and drops items. Other kinds wrap
 * each Response in a Result for an Observer. An upstream error becomes an error Result followed by
 * completion, so that target never receives the original error.
 */
package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import retrofit2.Response;
import retrofit2.adapter.rxjava3.Result;

public final class ResultObserver implements Observer {
    // 0 forwards to a CompletableObserver; otherwise responses are wrapped in Results for an Observer.
    public final int kind;
    public final Object target;

    public ResultObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                ((CompletableObserver) this.target).onComplete();
                return;
            default:
                ((Observer) this.target).onComplete();
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable th) {
        switch (this.kind) {
            case 0:
                ((CompletableObserver) this.target).onError(th);
                return;
            default:
                // Example: a network failure reaches the target as onNext(Result.error(th)) and
                // then onComplete.
                try {
                    ((Observer) this.target).onNext(Result.error(th));
                } catch (Throwable th2) {
                    // If delivering the error Result throws, that throwable becomes the target's
                    // error, and completion is skipped.
                    try {
                        ((Observer) this.target).onError(th2);
                        return;
                    } catch (Throwable th3) {
                        // If the target's onError also throws, fatal errors are rethrown.
                        // Otherwise both failures go to the global RxJava error handler, because
                        // no observer is left to receive them.
                        Exceptions.throwIfFatal(th3);
                        RxJavaPlugins.onError(new CompositeException(th2, th3));
                        return;
                    }
                }
                ((Observer) this.target).onComplete();
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object obj) {
        switch (this.kind) {
            case 0:
                // The completable target receives only terminal events, so items are discarded.
                return;
            default:
                ((Observer) this.target).onNext(Result.response((Response) obj));
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
        switch (this.kind) {
            case 0:
                ((CompletableObserver) this.target).onSubscribe(disposable);
                return;
            default:
                ((Observer) this.target).onSubscribe(disposable);
                return;
        }
    }
}
