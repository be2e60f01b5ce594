/*
 * Packs four loosely typed slots (first, second, third and number) and reads them differently
 * depending on which constructor filled them and which callback is invoked. The same class serves
 * as a Transition cancel listener, a critical section that persists an event and schedules it, a
 * billing product lookup, a native ad accumulator, a pass-through to xu.e0, and an SQLite
 * event-store function whose branch is chosen by number. Each callback casts the slots to the
 * types its constructor stored. Calling a method on an instance built by a different constructor
 * therefore ends in ClassCastException.
 */
package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64

import androidx.core.os.CancellationSignal
import androidx.transition.Transition

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.runtime.EncodedPayload
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics
import com.google.android.datatransport.runtime.firebase.transport.StorageMetrics
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.google.android.gms.ads.nativead.NativeAd
import com.yandex.mobile.ads.impl.ra
import com.yandex.mobile.ads.impl.sk0
import com.yandex.mobile.ads.impl.w81
import com.yandex.mobile.ads.impl.xu

import java.util.LinkedList

import kotlin.jvm.internal.Ref
import kotlin.math.ceil

class NativeAdLoadedCallback : CancellationSignal.OnCancelListener, SynchronizationGuard.CriticalSection<Any?>, StoreFunction,
    ProductDetailsResponseListener, NativeAd.OnNativeAdLoadedListener, sk0.a_2 {

    /**
     * Its type depends on the constructor: a shared Ref.IntRef counter, an ra.a_2 listener, a
     * nullable Runnable cancel action, or an arbitrary value.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    // Selects the behaviour in apply(), the ad count target in onNativeAdLoaded()
    @JvmField
    val number: Int

    /**
     * Holds the completion callback, the second w81.c, the Transition, or an arbitrary value,
     * depending on the constructor.
     */
    @JvmField
    val third: Any?

    constructor(number: Int, adsList: LinkedList<NativeAd>, onComplete: (List<NativeAd>) -> Unit, count: Ref.IntRef) {
        this.first = count
        this.second = adsList
        this.number = number
        this.third = onComplete
    }

    constructor(listener: ra.a_2, number: Int, firstState: w81.c, secondState: w81.c) {
        this.first = listener
        this.number = number
        this.second = firstState
        this.third = secondState
    }

    constructor(first: Any?, second: Any?, number: Int, third: Any?) {
        this.number = number
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * number is fixed at 0 here, and unlike the other forms, second holds onCancelled while third
     * holds the transition.
     */
    constructor(cancelAction: Runnable?, transition: Transition, onCancelled: Runnable) {
        this.number = 0
        this.first = cancelAction
        this.third = transition
        this.second = onCancelled
    }

    /**
     * Unpacks the slots set by the ra.a_2 constructor and forwards them, together with the
     * received value, to xu.e0.
     */
    override fun invoke(p1: Any?) {
        val listener = first as ra.a_2
        val firstState = second as w81.c
        val secondState = third as w81.c
        val value = p1 as ra
        xu.e0(listener, number, firstState, secondState, value)
    }

    /**
     * Dispatches on number. 2 inserts an event and returns its row id or -1. 3 runs an update then
     * a select, then purges events. 4 builds ClientMetrics from a cursor of drop counts. Any other
     * value reads events from a cursor into a list. p1 is a SQLiteDatabase for 2 and 3 and a
     * Cursor otherwise.
     */
    override fun apply(p1: Any?): Any? {
        when (number) {
            2 -> {
                val store = first as SQLiteEventStore
                val internal = second as EventInternal
                val context = third as TransportContext
                val database = p1 as SQLiteDatabase
                val simpleQueryForLong = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val cacheSize = simpleQueryForLong * store.a().compileStatement("PRAGMA page_size").simpleQueryForLong()
                val config = store.e as StoreConfig
                // At or above the configured cap nothing is written: one CACHE_FULL drop is
                // recorded against the transport name and -1 is returned.
                if (cacheSize >= config.maxCacheSizeBytes) {
                    store.recordLogEventDropped(1L, LogEventDropped.Reason.CACHE_FULL, internal.getTransportName())
                    return -1L
                }
                // The existing transport context row id is reused when SQLiteEventStore.b returns
                // one. Otherwise a new transport_contexts row is inserted and its insert result
                // becomes the id.
                val contextId = SQLiteEventStore.b(database, context)
                val longValue = if (contextId != null) {
                    contextId
                } else {
                    val values = ContentValues()
                    values.put("backend_name", context.getBackendName())
                    values.put("priority", PriorityMapping.toInt(context.getPriority()))
                    values.put("next_request_ms", 0)
                    // Extras are stored Base64 encoded with flag 0 (DEFAULT), and the column is
                    // left out of the row entirely when they are null.
                    if (context.getExtras() != null) {
                        values.put("extras", Base64.encodeToString(context.getExtras(), 0))
                    }
                    database.insert("transport_contexts", null, values)
                }
                val bytes = internal.getEncodedPayload().getBytes()
                val length = bytes.size
                val maxPayloadSize = config.maxPayloadSizeBytes
                // A payload of up to and including maxPayloadSize bytes stays in the events row. A
                // larger one gets an empty inline blob and is split into event_payloads rows.
                val isInline = length <= maxPayloadSize
                val values = ContentValues()
                values.put("context_id", longValue)
                values.put("transport_name", internal.getTransportName())
                values.put("timestamp_ms", internal.getEventMillis())
                values.put("uptime_ms", internal.getUptimeMillis())
                values.put("payload_encoding", internal.getEncodedPayload().getEncoding().getName())
                values.put("code", internal.getCode())
                values.put("num_attempts", 0)
                values.put("inline", isInline)
                values.put("payload", if (isInline) bytes else ByteArray(0))
                val insert = database.insert("events", null, values)
                if (!isInline) {
                    // Payloads that are too large are stored in chunks
                    for (i in 1..ceil(bytes.size.toDouble() / maxPayloadSize).toInt()) {
                        // For example, 2500 bytes with a 1000-byte limit gives ceil(2.5) = 3
                        // chunks covering 0-1000, 1000-2000 and 2000-2500, with sequence numbers 1
                        // to 3. minOf shortens the last chunk.
                        val chunk = bytes.copyOfRange((i - 1) * maxPayloadSize, minOf(i * maxPayloadSize, bytes.size))
                        val payloadValues = ContentValues()
                        payloadValues.put("event_id", insert)
                        payloadValues.put("sequence_num", i)
                        payloadValues.put("bytes", chunk)
                        database.insert("event_payloads", null, payloadValues)
                    }
                }
                // Each metadata entry becomes its own event_metadata row, tied to the new event
                // id.
                for (entry in internal.getMetadata().entries) {
                    val metadataValues = ContentValues()
                    metadataValues.put("event_id", insert)
                    metadataValues.put("name", entry.key)
                    metadataValues.put("value", entry.value)
                    database.insert("event_metadata", null, metadataValues)
                }
                return insert
            }
            3 -> {
                val store = first as SQLiteEventStore
                val updateSql = second as String
                val selectSql = third as String
                val database = p1 as SQLiteDatabase
                // The update runs first, so the select reads rows that already reflect it. The
                // resulting cursor is handed to SQLiteEventStore.f along with
                // EventStoreAction(store, 1).
                database.compileStatement(updateSql).execute()
                SQLiteEventStore.f(database.rawQuery(selectSql, null), EventStoreAction(store, 1))
                // This delete runs after the select has been processed, so events reaching 16
                // attempts are still seen once before removal.
                database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute()
                return null
            }
            // Groups drop counts by log source. The cursor columns are source name, numeric reason
            // and count. The map passed in may already hold lists, and new entries are appended to
            // them.
            4 -> {
                val store = first as SQLiteEventStore
                val map = second as MutableMap<String, MutableList<LogEventDropped>>
                val builder = third as ClientMetrics.Builder
                val cursor = p1 as Cursor
                while (cursor.moveToNext()) {
                    val string = cursor.getString(0)
                    val i = cursor.getInt(1)
                    // Each number maps to the enum constant with the same number. Any unmatched
                    // number is logged and counted as REASON_UNKNOWN, so its count is never lost.
                    val reason =
                        when {
                            i == LogEventDropped.Reason.REASON_UNKNOWN.getNumber() -> LogEventDropped.Reason.REASON_UNKNOWN
                            i == LogEventDropped.Reason.MESSAGE_TOO_OLD.getNumber() -> LogEventDropped.Reason.MESSAGE_TOO_OLD
                            i == LogEventDropped.Reason.CACHE_FULL.getNumber() -> LogEventDropped.Reason.CACHE_FULL
                            i == LogEventDropped.Reason.PAYLOAD_TOO_BIG.getNumber() -> LogEventDropped.Reason.PAYLOAD_TOO_BIG
                            i == LogEventDropped.Reason.MAX_RETRIES_REACHED.getNumber() -> LogEventDropped.Reason.MAX_RETRIES_REACHED
                            i == LogEventDropped.Reason.INVALID_PAYLOD.getNumber() -> LogEventDropped.Reason.INVALID_PAYLOD
                            i == LogEventDropped.Reason.SERVER_ERROR.getNumber() -> LogEventDropped.Reason.SERVER_ERROR
                            else -> {
                                Logging.d("SQLiteEventStore", "%n is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", i)
                                LogEventDropped.Reason.REASON_UNKNOWN
                            }
                        }
                    val droppedCount = cursor.getLong(2)
                    // Creates the list the first time a source appears, which guarantees the
                    // lookup below is non-null.
                    if (!map.containsKey(string)) {
                        map[string] = ArrayList()
                    }
                    map[string]!!.add(LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(droppedCount).build())
                }
                // Produces one LogSourceMetrics per source, with its drop entries in the order
                // they were added.
                for (entry in map.entries) {
                    builder.addLogSourceMetrics(LogSourceMetrics.newBuilder().setLogSource(entry.key).setLogEventDroppedList(entry.value).build())
                }
                builder.setWindow(store.c(TimestampFunction(store.c.getTime(), 0)) as TimeWindow)
                val globalBuilder = GlobalMetrics.newBuilder()
                val storageBuilder = StorageMetrics.newBuilder()
                val pageCount = store.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                // The current cache size is computed as page_count times page_size, while the
                // maximum comes from StoreConfigDefaults.defaultConfig rather than the store
                // config read in branch 2.
                return builder
                    .setGlobalMetrics(globalBuilder.setStorageMetrics(storageBuilder.setCurrentCacheSizeBytes(pageCount * store.a().compileStatement("PRAGMA page_size").simpleQueryForLong()).setMaxCacheSizeBytes(StoreConfigDefaults.defaultConfig.maxCacheSizeBytes).build()).build())
                    .setAppNamespace(store.f.get() as String)
                    .build()
            }
            else -> {
                // Turns each row into a PersistedEvent in the supplied list. Columns: 0 id, 1
                // transport name, 2 event millis, 3 uptime millis, 4 encoding name, 5 inline
                // payload, 6 code, 7 inline flag.
                val store = first as SQLiteEventStore
                val list = second as MutableList<PersistedEvent?>
                val context = third as TransportContext
                val cursor = p1 as Cursor
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    val isInline = cursor.getInt(7) != 0
                    val builder = EventInternal.builder()
                        .setTransportName(cursor.getString(1))
                        .setEventMillis(cursor.getLong(2))
                        .setUptimeMillis(cursor.getLong(3))
                    if (isInline) {
                        val string = cursor.getString(4)
                        // A null encoding name falls back to SQLiteEventStore.g.
                        builder.setEncodedPayload(EncodedPayload(if (string == null) SQLiteEventStore.g else Encoding.of(string), cursor.getBlob(5)))
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) SQLiteEventStore.g else Encoding.of(encodingName)
                        // Chunks are queried ordered by sequence_num, matching how branch 2
                        // numbered them. The cursor goes with CursorReader(1) to
                        // SQLiteEventStore.f, whose result becomes the whole payload.
                        val payloadCursor = store.a().query("event_payloads", arrayOf("bytes"), "event_id = ?", arrayOf(eventId.toString()), null, null, "sequence_num")
                        val bytes = SQLiteEventStore.f(payloadCursor, CursorReader(1)) as ByteArray
                        builder.setEncodedPayload(EncodedPayload(encoding, bytes))
                    }
                    // The code is optional, and a NULL column leaves it unset on the builder.
                    if (!cursor.isNull(6)) {
                        builder.setCode(cursor.getInt(6))
                    }
                    list.add(PersistedEvent.create(eventId, context, builder.build()))
                }
                return null
            }
        }
    }

    /**
     * With no cancelAction, the transition is cancelled before onCancelled runs. With one, only
     * cancelAction runs and the transition is left untouched.
     */
    override fun onCancel() {
        if (first == null) {
            (third as Transition).cancel()
            (second as Runnable).run()
        } else {
            (first as Runnable).run()
        }
    }

    /**
     * Passes the first product whose productId equals second to the stored callback and stops. An
     * empty or unmatched list calls nothing, and result is never checked.
     */
    override fun onProductDetailsResponse(result: BillingResult, list: List<ProductDetails>) {
        result.toString()
        list.toString()
        if (list.isNotEmpty()) {
            for (details in list) {
                if (second == details.productId) {
                    (third as (ProductDetails) -> Unit).invoke(details)
                    return
                }
            }
        }
    }

    /**
     * Collects every loaded ad, and once the shared counter reaches number the whole list is
     * delivered. For example, with number 3, the first two loads only collect and the third calls
     * onComplete with three ads. Any later load calls it again with the longer list.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        val count = first as Ref.IntRef
        val adsList = second as LinkedList<NativeAd>
        count.element++
        adsList.add(ad)
        if (count.element >= number) {
            (third as (List<NativeAd>) -> Unit).invoke(adsList)
        }
    }

    /**
     * Stores the event through the scheduler before calling schedule with the context and 1, then
     * returns null as the section's result.
     */
    override fun execute(): Any? {
        val defaultScheduler = first as DefaultScheduler
        val transportContext = second as TransportContext
        val event = third as EventInternal
        defaultScheduler.d.persist(transportContext, event)
        defaultScheduler.a.schedule(transportContext, 1)
        return null
    }
}
