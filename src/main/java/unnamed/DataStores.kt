package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import com.yandex.div.internal.viewpool.optimization.ViewPreCreationProfileRepository

/**
 * Returns the DataStore kept for the given id, creating and remembering it on first use.
 */
object DataStores {
    @JvmStatic
    fun Context.getOrCreateStore(id: String): DataStore<Any?> {
        // The map is shared with ViewPreCreationProfileRepository, so a store created here is also
        // seen there; check-then-put is not atomic, so concurrent first calls may create two
        // stores.
        val map = ViewPreCreationProfileRepository.stores
        return map[id] ?: DataStoreFactory.create(
            serializer = DataStoreSerializers.serializer,
            produceFile = StorageProvider(this, id, 1)
        ).also { store -> map[id] = store
        }
    }
}
