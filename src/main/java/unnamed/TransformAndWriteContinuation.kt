/*
 * Suspends while the data store runs transformAndWrite with two null arguments.
 */
package unnamed

import androidx.datastore.core.SingleProcessDataStore

suspend fun SingleProcessDataStore<Any?>.writeTransformedData() {
    transformAndWrite(null, null)
}
