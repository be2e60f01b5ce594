/*
 * Declares an empty internal class with no members, state or behavior.
 */
package unnamed

internal class IndexOfContinuation
