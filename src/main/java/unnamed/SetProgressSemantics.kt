/*
 * Adds the platform set-progress accessibility action, carrying that action's label, to a node's
 * info. It does so only when the semantics node is enabled and its own configuration defines
 * SetProgress.
 */
package unnamed

import androidx.annotation.DoNotInline
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.platform.enabled
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

object SetProgressSemantics {

    @JvmStatic
    @DoNotInline
    fun addSetProgressAction(
        info: AccessibilityNodeInfoCompat, semanticsNode: SemanticsNode
    ) {
        if (semanticsNode.enabled()) {
            // unmergedConfig holds only this node's own properties, so a SetProgress defined on
            // merged descendants is not picked up here.
            semanticsNode.unmergedConfig.getOrNull(SemanticsActions.SetProgress)?.let {
                info.addAction(
                    AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                        android.R.id.accessibilityActionSetProgress, it.label
                    )
                )
            }
        }
    }
}
