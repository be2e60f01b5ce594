/*
 * Modifier that hands its FiniteAnimationSpec<IntOffset> to the parent layout as parent data.
 * Equality and hash depend only on the spec, so two instances built with equal specs compare equal
 * whatever their inspector info.
 */
package unnamed

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset

class AnimationSpecParentData(
    val animationSpec: FiniteAnimationSpec<IntOffset>,
    inspectorInfo: (InspectorInfo) -> Unit
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is AnimationSpecParentData && animationSpec == other.animationSpec
    }

    override fun hashCode() = animationSpec.hashCode()

    override fun Density.modifyParentData(parentData: Any?): Any? {
        // The incoming parentData is discarded, so whatever an earlier modifier supplied is
        // replaced by this spec.
        return animationSpec
    }
}
