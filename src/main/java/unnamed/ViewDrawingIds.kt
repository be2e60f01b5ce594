/*
 * Wraps View.uniqueDrawingId in a static, non-inlined call; the property needs Android API 29.
 */
package unnamed

import android.view.View
import androidx.annotation.DoNotInline
import kotlin.jvm.JvmStatic

// Reads View.uniqueDrawingId.
object ViewDrawingIds {
    @JvmStatic
    @DoNotInline
    fun getUniqueDrawingId(view: View): Long = view.uniqueDrawingId
}
