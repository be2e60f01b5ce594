/*
 * Accessibility delegate for a DivKit view. It adds click and long-click actions when the matching
 * action lists are non-empty. For image views, it also picks the reported class name.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat.AccessibilityActionCompat
import com.yandex.div2.DivAccessibility

class ImageAccessibilityInitializer(
    private val view: View,
    private val accessibility: DivAccessibility?,
    private val clickActions: List<*>,
    private val longClickActions: List<*>
) : (View, AccessibilityNodeInfoCompat?) -> Unit {

    override fun invoke(p1: View, p2: AccessibilityNodeInfoCompat?) {
        if (clickActions.isNotEmpty() && p2 != null) {
            p2.addAction(AccessibilityActionCompat.ACTION_CLICK)
        }
        if (longClickActions.isNotEmpty() && p2 != null) {
            p2.addAction(AccessibilityActionCompat.ACTION_LONG_CLICK)
        }
        // Only image views whose accessibility is absent or set to AUTO get a class name. For
        // other views, the class name is left unchanged.
        if (view is ImageView && (accessibility?.type == DivAccessibility.Type.AUTO || accessibility == null)
        ) {
            // Example: with no actions and no description, the class name becomes an empty string.
            // With one click action, it becomes ImageView.
            if (longClickActions.isNotEmpty() || clickActions.isNotEmpty() || accessibility?.description != null) {
                p2?.setClassName("android.widget.ImageView")
            } else {
                p2?.setClassName("")
            }
        }
    }
}
