/*
 * A suspending predicate that accepts any value, null included, and always returns true.
 */
package unnamed

val AlwaysTrueSuspendLambda: suspend (Any?) -> Boolean = {true}
