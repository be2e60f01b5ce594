/*
 * Sets a view's API 26 default focus highlight flag after handing the int value and view to
 * ViewApiCalls.
 */
package unnamed

import android.view.View
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresApi

object FocusHighlightHelper {
    @RequiresApi(26)
    @DoNotInline
    fun setDefaultFocusHighlightEnabled(view: View, value: Int, enabled: Boolean) {
        ViewApiCalls.applyIntValue(value, view)
        view.setDefaultFocusHighlightEnabled(enabled)
    }
}
