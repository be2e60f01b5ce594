/*
 * A map with untyped keys and values that adds a raw Map view and a single-key lookup.
 */
package unnamed

interface ExtendedMap : Map<Any?, Any?> {
    fun asMap(): Map<*, *>

    fun lookup(any: Any?): Any?
}
