/*
 * Runs the recomposer's recompose-and-apply loop as a suspend call.
 */
package unnamed

import androidx.compose.runtime.Recomposer

class RecomposeLoopLambda(val recomposer: Recomposer) {
    suspend operator fun invoke() {
        recomposer.runRecomposeAndApplyChanges()
    }
}
