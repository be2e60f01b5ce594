package unnamed

import com.yandex.div.core.view2.divs.applyFontSize
import com.yandex.div.core.view2.divs.applyLetterSpacing
import com.yandex.div.core.view2.divs.applyLineHeight
import com.yandex.div.internal.Assert
import com.yandex.div.internal.widget.tabs.TabView
import com.yandex.div.json.expressions.Expression
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivTabs

/** Applies the font size, letter spacing and line height of a tab title style to a [TabView]. */
class TabTitleStyleBinder(
    val titleStyle: DivTabs.TabTitleStyle,
    val resolver: ExpressionResolver,
    val view: TabView
) : (Any?) -> Unit {
    /**
     * Every evaluation runs again on each call, so changes in any watched expression reapply the
     * whole style.
     */
    override fun invoke(changed: Any?) {
        // Convert the font size to Int, clamping out-of-range values and reporting them when assertions are enabled.
        val fontSize: Expression<Long> = titleStyle.fontSize
        val fontSizeCode: Long = fontSize.evaluate(resolver)
        // The value fits in Int when bits 31 and up are all zeros or all ones; for example 2^31
        // shifts to 1 and is clamped.
        val fontSizeInt = if (fontSizeCode shr 31 == 0L || fontSizeCode shr 31 == -1L) {
            fontSizeCode.toInt()
        } else {
            if (Assert.isEnabled()) {
                AssertHelpers.failWithMessage("Unable convert '", fontSizeCode, "' to Int")
            }
            (if (fontSizeCode > 0L) Int.MAX_VALUE else Int.MIN_VALUE)
        }
        val unit = titleStyle.fontSizeUnit.evaluate(resolver)
        applyFontSize(view, fontSizeInt, unit)
        val letterSpacing = titleStyle.letterSpacing.evaluate(resolver).toDouble()
        // Letter spacing is scaled with the clamped Int font size, so both must use the same
        // value.
        applyLetterSpacing(view, letterSpacing, fontSizeInt)
        val lineHeightExpr = titleStyle.lineHeight
        val lineHeight = lineHeightExpr?.evaluate(resolver)
        // The unit is evaluated again rather than reusing unit, so a line height uses the current
        // unit value.
        applyLineHeight(view, lineHeight, titleStyle.fontSizeUnit.evaluate(resolver))
    }
}
