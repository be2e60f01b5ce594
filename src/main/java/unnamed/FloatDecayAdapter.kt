/*
 * Wraps a float-only decay spec so it can be used wherever a decay spec for Float values is
 * expected.
 */
package unnamed

import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.FloatDecayAnimationSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorizedDecayAnimationSpec

class FloatDecayAdapter(@JvmField val floatDecaySpec: FloatDecayAnimationSpec) :
    DecayAnimationSpec<Float> {
    /**
     * Whatever converter is passed, the result is built only from floatDecaySpec.
     */
    override fun <V : AnimationVector> vectorize(
        typeConverter: TwoWayConverter<Float, V>
    ): VectorizedDecayAnimationSpec<V> = FloatDecayVectorizedSpec(floatDecaySpec)
}
