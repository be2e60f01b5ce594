/*
 * Forwards an accessibility node-info callback to the binder's bindType helper along with the
 * stored node type. A null node info is ignored, and the view argument is never read.
 */
package unnamed

import android.view.View
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.yandex.div.core.view2.DivAccessibilityBinder

internal class AccessibilityTypeBinder(
    private val binder: DivAccessibilityBinder,
    private val info: AccessibilityNodeType
) : Function2<View, AccessibilityNodeInfoCompat?, Unit> {
    override fun invoke(view: View, nodeInfo: AccessibilityNodeInfoCompat?) {
        if (nodeInfo == null)
            return

        DivAccessibilityBinder.`access$bindType`(
            this.binder,
            nodeInfo,
            this.info
        )
    }
}
