/*
 * Runnable that starts the animation drawable when kind is 0, stops it for any other kind, and
 * invokes the callback after either.
 */
package unnamed

import android.graphics.drawable.AnimationDrawable

class OffersAnimationRunnable(
    val animation: AnimationDrawable,
    val callback: () -> Unit,
    val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                animation.start()
                callback()
            }
            else -> {
                animation.stop()
                callback()
            }
        }
    }
}
