package unnamed

import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.compactArray
import kotlinx.serialization.internal.hashCodeImpl

/**
 * Computes values of a [PluginGeneratedSerialDescriptor].
 *
 * [kind] selects which value is produced:
 * 0 = hash code, 1 = child serializers, otherwise the type parameters' descriptors.
 */
class SerialDescriptorLazy(
    @JvmField val descriptor: PluginGeneratedSerialDescriptor,
    @JvmField val kind: Int
) : Function0<Any?> {
    /**
     * Each kind returns a different type, so callers must cast to match the kind they built this
     * with. With no generated serializer, kind 1 yields an empty array.
     */
    override fun invoke(): Any? = when (kind) {
        // The hash includes the type parameters' descriptors, so different generic instantiations
        // can hash differently.
        0 -> descriptor.hashCodeImpl(descriptor.typeParameterDescriptors)
        1 ->
            descriptor.generatedSerializer?.childSerializers()
                ?: EMPTY_SERIALIZER_ARRAY
        else ->
            descriptor.generatedSerializer?.typeParametersSerializers()
                ?.map { it.descriptor }
                .compactArray()
    }
}
