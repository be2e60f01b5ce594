/*
 * Casts any value to Boolean, throwing ClassCastException for non-Boolean input.
 */
package unnamed

object BooleanUnboxer : (Any) -> Boolean {
    override fun invoke(value: Any): Boolean = value as Boolean
}
