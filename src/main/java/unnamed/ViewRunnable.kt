package unnamed

import android.view.View

/**
 * 4: slides the offers dialog's content up from its start offset to its laid-out place.
 */
class ViewRunnable(
    val view: View,
    val kind: Int,
) : Runnable {
    override fun run() {
        // Other kinds do nothing. The animation starts on the next frame without a start() call.
        when (kind) {
            4 -> view.animate().translationY(0f)
        }
    }
}
