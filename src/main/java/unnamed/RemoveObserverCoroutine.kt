package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlinx.coroutines.CoroutineScope

internal class RemoveObserverCoroutine<T : Any>(
        private val data: LiveData<T>, private val observer: Observer<in T?>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Suspend function object that detaches the stored observer from the stored LiveData when
     * invoked; the scope argument is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        data.removeObserver(observer)
    }

}
