/*
 * Runnable that reads the synchronous result's value when run and hands it, with the stored
 * request code, to the owner's dispatchResult. Posting it therefore delays both the read and the
 * dispatch.
 */
package unnamed;

import androidx.activity.result.contract.ActivityResultContract;

public final class ResultDispatcher implements Runnable {
    public final int requestCode;
    public final ActivityResultContract.SynchronousResult result;
    public final ResultOwner owner;

    public ResultDispatcher(ResultOwner resultOwner, int i, ActivityResultContract.SynchronousResult synchronousResult) {
        this.owner = resultOwner;
        this.requestCode = i;
        this.result = synchronousResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object value = this.result.getValue();
        this.owner.dispatchResult(this.requestCode, value);
    }
}
