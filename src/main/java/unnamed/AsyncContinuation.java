package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AsyncContinuation extends ContinuationImpl {
    public Throwable exception;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        // The value is stored before AsyncWork.run is re-entered with this continuation, so it is
        // already in place when that call starts.
        this.result = result;
        // Sign bit marks this call as a resumption of the suspended function
        label |= 0x80000000;
        return AsyncWork.run(null, null, null, this);
    }

    protected AsyncContinuation() {
        super(null);
    }
}
