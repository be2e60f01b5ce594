/*
 * Runnable that finishes a fragment transition. When verbose FragmentManager logging is on, it
 * logs that the operation's transition has completed; then it marks the stored effect complete on
 * the operation, whether or not logging ran.
 */
package unnamed

import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.SpecialEffectsController
import androidx.fragment.app.h

internal class TransitionCompletionRunnable(
    private val operation: SpecialEffectsController.Operation,
    private val effect: h,
    private val index: Int
) : Runnable {
    override fun run() {
        if (FragmentManager.isLoggingEnabled(Log.VERBOSE)) {
            Log.v(
                "FragmentManager",
                "Transition for operation " + this.operation + " has completed"
            )
        }
        this.operation.completeEffect(this.effect)
    }
}
