/*
 * Runs a decay fling starting from initialVelocity and returns the velocity left at the end. If
 * the speed is at most 1, there is no animation and the initial velocity comes back unchanged.
 * Otherwise a decay animation from 0 drives DecayFlingStep, and the step shares lastValue and
 * previousValue through FloatRefs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import kotlin.math.abs
import kotlin.jvm.internal.Ref

internal class DecayFlingSuspendLambda(
    val initialVelocity: Float,
    private val behavior: DefaultFlingBehavior,
    private val scope: ScrollScope,
) {
    suspend fun run(): Float {
        var velocityLeft = initialVelocity.toFloat()
        if (abs(initialVelocity) > 1f) {
            val lastValue = Ref.FloatRef()
            val previousValue = Ref.FloatRef()
            previousValue.element = velocityLeft
            AnimationState(
                initialValue = 0f,
                initialVelocity = initialVelocity,
            ).animateDecay(
                behavior.flingDecay,
                false,
                DecayFlingStep(lastValue, scope, previousValue, behavior)
            )
            // previousValue starts at the initial velocity and is handed to DecayFlingStep.
            // Whatever it holds once animateDecay returns becomes the result.
            velocityLeft = previousValue.element
        }
        return velocityLeft
    }
}
