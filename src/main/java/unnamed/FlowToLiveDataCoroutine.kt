package unnamed

import androidx.lifecycle.LiveDataScope
import kotlinx.coroutines.flow.Flow

// Collects the flow into the LiveData scope
class FlowToLiveDataCoroutine<T : Any>(
    val flow: Flow<T>,
) {
    /**
     * Each collected value is handed to the LiveData scope through the adapter.
     */
    suspend fun collectInto(scope: LiveDataScope<T>) {
        flow.collect(
            LiveDataEmitterAdapter(scope, 4)
        )
    }
}
