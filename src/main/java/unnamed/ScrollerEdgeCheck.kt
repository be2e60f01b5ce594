/*
 * Reports whether a text field can still scroll. Tag 0 checks for room back toward the start
 * (offset above 0), and any other tag checks for room forward (offset below maximum); both return
 * a Boolean as Any?.
 */
package unnamed

import androidx.compose.foundation.text.TextFieldScrollerPosition

class ScrollerEdgeCheck(val position: TextFieldScrollerPosition, val tag: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (tag) {
            0 -> if (position.offset > 0f) true else false
            else -> if (position.offset < position.maximum) true else false
        }
    }
}
