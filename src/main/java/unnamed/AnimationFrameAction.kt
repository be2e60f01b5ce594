/*
 * Runs one animation frame. Each invoke passes the frame time to doAnimationFrameWithScale
 * together with the stored threshold, animation, state and per-frame callback, using the scope
 * held in scopeRef.
 */
package unnamed

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.SuspendAnimationKt
import kotlin.jvm.internal.Ref

internal class AnimationFrameAction<T, V : AnimationVector>(
    private val scopeRef: Ref.ObjectRef<AnimationScope<T, V>?>,
    private val threshold: Float,
    private val animation: Animation<T, V>,
    private val state: AnimationState<T, V>,
    private val onFrame: Function1<AnimationScope<T, V>, Unit>
) : Function1<Long, Unit> {
    /**
     * scopeRef.element must be set before the first frame; a null scope makes the !! throw
     * NullPointerException.
     */
    override fun invoke(delta: Long) {
        SuspendAnimationKt.doAnimationFrameWithScale(
            this.scopeRef.element!!,
            delta,
            this.threshold,
            this.animation,
            this.state,
            this.onFrame
        )
    }
}
