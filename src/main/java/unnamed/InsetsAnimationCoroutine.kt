/*
 * Launches an insets animation as a coroutine and keeps its job in a shared holder. start builds
 * an InsetsAnimationAction from the stored fraction, inset types, duration, controller, holder and
 * show flag. It then runs that action inside a new coroutine of the given scope and stores the
 * returned job in the holder.
 */
package unnamed

import android.view.WindowInsetsAnimationController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class InsetsAnimationCoroutine(
    val targetFraction: Float,
    val insetTypes: Int,
    val durationMillis: Int,
    val controller: WindowInsetsAnimationController,
    val holder: AnimationJobHolder,
    val show: Boolean,
) {
    fun start(coroutineScope: CoroutineScope) {
        holder.job = coroutineScope.launch {
            InsetsAnimationAction(
                targetFraction = targetFraction,
                insetTypes = insetTypes,
                durationMillis = durationMillis,
                controller = controller,
                holder = holder,
                show = show,
            ).invoke()
        }
    }
}
