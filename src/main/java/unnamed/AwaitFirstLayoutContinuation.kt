/*
 * Suspends until the modifier's waitForFirstLayout call completes, then returns Unit.
 */
package unnamed

import androidx.compose.foundation.lazy.AwaitFirstLayoutModifier

suspend fun AwaitFirstLayoutModifier.awaitFirstLayoutContinuation(): Unit = waitForFirstLayout()
