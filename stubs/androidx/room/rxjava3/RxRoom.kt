// Stand-in for room-rxjava3's RxRoom (not served by the registry): only createSingle, which the DAOs call.
package androidx.room.rxjava3

import io.reactivex.rxjava3.core.Single
import java.util.concurrent.Callable

object RxRoom {

    /**
     * Runs the query on each subscription, on the subscriber's thread. A query that finds no row
     * (the callable returns null) errors with EmptyResultSetException; other failures reach
     * onError as thrown.
     */
    @JvmStatic
    fun <T : Any> createSingle(callable: Callable<out T?>): Single<T> {
        return Single.create { emitter ->
            val result = callable.call()
            if (result == null) {
                emitter.onError(EmptyResultSetException("Query returned empty result set"))
            } else {
                emitter.onSuccess(result)
            }
        }
    }
}
