// Stand-in for room-rxjava3's EmptyResultSetException (not served by the registry).
package androidx.room.rxjava3

/**
 * The error of a Single query that found no row.
 */
class EmptyResultSetException(message: String) : RuntimeException(message)
