/*
 * Singleton function that returns the constant 100 on every call.
 */
package unnamed

object HundredProvider : Function0<Int> {
    override fun invoke(): Int = 100
}
