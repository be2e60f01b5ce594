/*
 * Number callback for a view that first converts the value to Double. Index 0 applies it as an
 * aspect ratio to an AspectView; any other index applies it as alpha.
 */
package unnamed

import android.view.View
import com.yandex.div.core.view2.divs.BaseDivViewExtensionsKt
import com.yandex.div.core.widget.AspectView

internal class ViewAspectAlphaUpdater(
    private val view: View,
    private val index: Int
) : Function1<Number, Unit> {
    override fun invoke(value: Number) {
        val l = value.toDouble()
        when (this.index) {
            // The cast requires the view to be an AspectView; otherwise it throws
            // ClassCastException.
            0 -> BaseDivViewExtensionsKt.`access$applyAspectRatio`(view as AspectView, l)
            else -> BaseDivViewExtensionsKt.applyAlpha(this.view, l)
        }

    }
}
