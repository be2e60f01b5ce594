package unnamed;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import retrofit2.Response;
import retrofit2.adapter.rxjava3.Result;

/**
 * Casts target on every call, so the constructor's int must match the kind of target passed in.
 */
public final class ResultObserver implements Observer {
    // 0 forwards to a CompletableObserver; otherwise responses are wrapped in Results for an Observer.
    public final int switching_field;
    public final Object target;

    public ResultObserver(Object target, int i) {
        this.switching_field = i;
        this.target = target;
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onComplete() {
        int i = this.switching_field;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CompletableObserver) obj).onComplete();
                return;
            default:
                ((Observer) obj).onComplete();
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onError(Throwable th) {
        int i = this.switching_field;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CompletableObserver) obj).onError(th);
                return;
            default:
                // In Observer mode an upstream error becomes a Result.error item followed by
                // onComplete. Downstream never receives that error through onError.
                try {
                    ((Observer) obj).onNext(Result.error(th));
                } catch (Throwable th2) {
                    // If delivering the error item throws, that throwable goes to onError and
                    // onComplete is skipped.
                    try {
                        ((Observer) obj).onError(th2);
                        return;
                    } catch (Throwable th3) {
                        // Fatal errors are rethrown. Others are combined and reported to
                        // RxJavaPlugins because no observer is left to receive them.
                        Exceptions.throwIfFatal(th3);
                        RxJavaPlugins.onError(new CompositeException(th2, th3));
                        return;
                    }
                }
                ((Observer) obj).onComplete();
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onNext(Object obj) {
        switch (this.switching_field) {
            case 0:
                // Completable mode ignores items; only the terminal events are forwarded.
                return;
            default:
                ((Observer) this.target).onNext(Result.response((Response) obj));
                return;
        }
    }

    @Override // io.reactivex.rxjava3.core.Observer
    public final void onSubscribe(Disposable disposable) {
        int i = this.switching_field;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((CompletableObserver) obj).onSubscribe(disposable);
                return;
            default:
                ((Observer) obj).onSubscribe(disposable);
                return;
        }
    }
}
