/*
 * Numbered factory whose index picks what invoke returns. Several indexes only run invokeVoid and
 * return Unit; the others return a new map, a directionality lookup, null, an exception, or a
 * serial descriptor. The companion pre-builds one instance for each index from 0 to 16, so callers
 * share these rather than constructing new ones.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import kotlin.text.CharDirectionality
import kotlinx.coroutines.debug.internal.DebugProbesImpl
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

internal class SerializerProvider(private val index: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        when (this.index) {
            // Index 9 reaches invokeVoid's else branch and so runs the caller-info cache cleaning
            // loop before Unit is returned. The other listed indexes return at once.
            0, 1, 2, 3, 4, 6, 8, 9 -> {
                invokeVoid()
                return Unit
            }
            // Each call builds a new map, so invocations never share one.
            5 -> return ConcurrentHashMap<Any?, Any?>()
            // Maps each directionality's numeric value to its entry
            7 -> return CharDirectionality.entries.associateBy { it.value }
            10 -> return null
            // Index 11 always throws, so it never yields a value.
            11 -> throw SerializationException("It is not possible to retrieve an array serializer using KClass alone, use KType instead or ArraySerializer factory")
            // Index 16, and any index outside 0 to 16 including negative ones, also lands here and
            // gets the array descriptor.
            12, 13, 14, 15 -> return createDescriptor()
            else -> return createDescriptor()
        }
    }

    fun invokeVoid() {
        when (this.index) {
            0, 1, 2, 3, 4, 6, 8 -> return
            else -> DebugProbesImpl.callerInfoCache.runWeakRefQueueCleaningLoopUntilInterrupted()
        }
    }

    private fun createDescriptor(): SerialDescriptor {
        return when (this.index) {
            12 -> JsonPrimitiveSerializer.descriptor
            13 -> JsonNullSerializer.descriptor
            14 -> SerialDescriptorHolder.descriptor
            15 -> JsonObjectSerializer.descriptor
            else -> JsonArraySerializer.descriptor
        }
    }

    companion object {
        @JvmField
        val factory0 = SerializerProvider(0)
        @JvmField
        val factory1 = SerializerProvider(1)
        @JvmField
        val factory2 = SerializerProvider(2)
        @JvmField
        val factory3 = SerializerProvider(3)
        @JvmField
        val factory4 = SerializerProvider(4)
        @JvmField
        val factory5 = SerializerProvider(5)
        @JvmField
        val factory6 = SerializerProvider(6)
        @JvmField
        val factory7 = SerializerProvider(7)
        @JvmField
        val factory8 = SerializerProvider(8)
        @JvmField
        val factory9 = SerializerProvider(9)
        @JvmField
        val factory10 = SerializerProvider(10)
        @JvmField
        val factory11 = SerializerProvider(11)
        @JvmField
        val factory12 = SerializerProvider(12)
        @JvmField
        val factory13 = SerializerProvider(13)
        @JvmField
        val factory14 = SerializerProvider(14)
        @JvmField
        val factory15 = SerializerProvider(15)
        @JvmField
        val factory16 = SerializerProvider(16)
    }
}
