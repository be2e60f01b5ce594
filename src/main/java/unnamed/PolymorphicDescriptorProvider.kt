/*
 * Builds a serial descriptor for an open polymorphic serializer on each call. The descriptor has
 * the fixed polymorphic name and no type parameters, and its elements come from
 * PolymorphicElementsBuilder.
 */
package unnamed

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.withContext

class PolymorphicDescriptorProvider(
    private val serializer: PolymorphicSerializer<*>
) : () -> SerialDescriptor {

    @OptIn(InternalSerializationApi::class)
    override fun invoke(): SerialDescriptor {
        // withContext ties the built descriptor to the serializer's base class.
        return buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic",
            PolymorphicKind.OPEN,
            *emptyArray<SerialDescriptor>(),
            builder = PolymorphicElementsBuilder(serializer)
        ).withContext(serializer.baseClass)
    }
}
