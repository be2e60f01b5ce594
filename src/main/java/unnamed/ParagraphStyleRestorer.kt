/*
 * Rebuilds a ParagraphStyle from a saved four-element list holding text align, text direction,
 * line height and text indent. The last two are restored through their own Savers.
 */
package unnamed

import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

object ParagraphStyleRestorer : (Any) -> Any {
    override fun invoke(value: Any): Any {
        val list = value as List<Any?>
        // Align and direction are cast directly, so a null element gives a null property.
        val align = list[0]?.let { it as TextAlign }
        val temp1 = list[1]?.let { it as TextDirection }
        val temp2 = list[2]
        // A stored false or null means the value was not saved
        val lineHeightUnbox = if (temp2 == false || temp2 == null) null else TextUnit.Saver.restore(temp2)
        val lineHeight = lineHeightUnbox!!
        val textIndent = list[3]
        // Text indent may be absent, in which case null is passed through to the style.
        val textIndentResult = if (textIndent == false || textIndent == null) null else TextIndent.Saver.restore(textIndent)
        return ParagraphStyle(
                textAlign = align,
                textDirection = temp1,
                lineHeight = lineHeight,
                textIndent = textIndentResult,
        )
    }
}
