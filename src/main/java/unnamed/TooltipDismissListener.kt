/*
 * On popup dismissal, updates the controller with the tooltip's id and div, tracks any disappear
 * action waiting on the tooltip view, and notifies the shown callback.
 */
package unnamed

import android.view.View
import android.widget.PopupWindow
import com.yandex.div.core.tooltip.DivTooltipController
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.Div2View
import com.yandex.div2.Div
import com.yandex.div2.DivTooltip

class TooltipDismissListener(
    private val controller: DivTooltipController,
    private val tooltip: DivTooltip,
    private val context: BindingContext,
    private val tooltipView: View,
    private val div2View: Div2View,
    private val anchor: View,
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        controller.h.remove(tooltip.id)
        controller.b(context, tooltip.div)

        val visibilityActionTracker = controller.c
        // Only a view that still has a div waiting for disappear actions is tracked as detached;
        // otherwise this step is skipped.
        val visibilityAction = visibilityActionTracker.divWithWaitingDisappearActions[tooltipView] as Div?
        if (visibilityAction != null) {
            visibilityActionTracker.trackDetachedView(context, tooltipView, visibilityAction)
        }

        // The callback is optional; with none set, the dismissal goes unreported.
        controller.b.tooltipShownCallback?.onDivTooltipDismissed(div2View, anchor, tooltip)
    }
}
