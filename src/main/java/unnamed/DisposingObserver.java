/*
 * Passes items to a downstream observer only once gateOpen has been seen set. Completion and error
 * dispose a shared composite and then pass through. The upstream subscription is stored in slot 0
 * of that composite, so disposing the composite also cancels the source.
 */
package unnamed;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.ArrayCompositeDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.observers.SerializedObserver;

public final class DisposingObserver implements Observer {
    public final Observer downstream;
    public final ArrayCompositeDisposable disposables;
    public Disposable upstream;
    /**
     * Latches true at the first item that arrives with gateOpen set. After that, items pass
     * without reading the volatile flag again.
     */
    public boolean passing;
    // Items are dropped until this is set.
    public volatile boolean gateOpen;

    public DisposingObserver(SerializedObserver downstream, ArrayCompositeDisposable disposables) {
        this.downstream = downstream;
        this.disposables = disposables;
    }

    @Override
    public final void onComplete() {
        // Disposing first stops the other resources in the composite before downstream sees the
        // terminal event.
        this.disposables.dispose();
        this.downstream.onComplete();
    }

    @Override
    public final void onError(Throwable th) {
        this.disposables.dispose();
        this.downstream.onError(th);
    }

    @Override
    public final void onNext(Object t) {
        if (this.passing) {
            this.downstream.onNext(t);
        } else if (this.gateOpen) {
            this.passing = true;
            this.downstream.onNext(t);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // validate rejects a second subscription, so only the first upstream is kept and
        // registered.
        if (DisposableHelper.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.disposables.setResource(0, disposable);
        }
    }
}
