/*
 * Offset handler that, for every id, runs whatever callback callbackState currently holds, but
 * only when enabled; the offset itself is ignored.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset

internal class OffsetCallbackHandler(
    private val enabled: Boolean,
    private val callbackState: State<() -> Unit>,
    private val id: Int
) : Function1<Offset, Unit> {

    override fun invoke(offset: Offset) {
        when (id) {
            0 -> if (enabled) {
                callbackState.value.invoke()
            }

            else -> if (enabled) {
                callbackState.value.invoke()
            }
        }
    }
}
