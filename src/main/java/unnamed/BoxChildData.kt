/*
 * Supplies per-child alignment and a match-parent-size flag to a parent layout as parent data.
 * When it is applied, modifyParentData ignores whatever parent data arrived and returns this
 * object. Equality and hashing use only alignment and matchParentSize, so the inspector info never
 * affects comparisons.
 */
package unnamed

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Density

import kotlin.Unit

class BoxChildData(
    val alignment: Alignment,
    val matchParentSize: Boolean = false,
    inspectorInfo: InspectorInfo.() -> Unit = NoInspectorInfo
) : InspectorValueInfo(inspectorInfo), ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?) = this@BoxChildData

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        val otherData = other as? BoxChildData ?: return false
        return alignment == otherData.alignment && matchParentSize == otherData.matchParentSize
    }

    /**
     * A standard 31-multiplier combination of the two compared fields, which keeps hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int = alignment.hashCode() * 31 + matchParentSize.hashCode()

    override fun toString(): String = "BoxChildData(alignment=$alignment, matchParentSize=$matchParentSize)"
}
