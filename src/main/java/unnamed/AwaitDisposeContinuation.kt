/*
 * Suspends through the scope's awaitDispose with a null argument; declared never to return
 * normally.
 */
package unnamed

suspend fun ContextualStateScope.awaitDisposeContinuation(): Nothing = awaitDispose(null)
