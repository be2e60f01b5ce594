/*
 * Decodes one JSON element as a single primitive. Init pushes the tag "primitive", b accepts only
 * that tag and returns the stored element, and e returns that same element.
 */
package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class PrimitiveJsonDecoder(
    json: Json,
    value: JsonElement,
) : d1(json, value, null) {

    private val jsonPrimitive = value

    init {
        pushTag("primitive")
    }

    // The tag is compared by identity with the one pushed in init.
    override fun b(tag: String) =
        require(tag === "primitive") {
            "This input can only handle primitives with 'primitive' tag"
        }.let { jsonPrimitive }

    /**
     * Always reports index 0, whatever descriptor is given.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor) = 0

    override fun e() = jsonPrimitive
}
