/*
 * Immutable holder of two Long bounds and a Boolean flag.
 */
package unnamed

internal class BoundsWithFlag(
    val start: Long,
    val end: Long,
    val enabled: Boolean
)
