/*
 * Declares an internal class with only a private constructor and no members.
 */
package unnamed

internal class DefaultConstructorHelper private constructor()
