/*
 * Suspends until the calling coroutine is cancelled; it never returns normally.
 */
package unnamed

suspend fun awaitCancellationContinuation(): Nothing = kotlinx.coroutines.awaitCancellation()
