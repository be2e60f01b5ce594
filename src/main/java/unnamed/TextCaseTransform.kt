/*
 * Case-transform callback that takes a text and a start and end index. It returns the substring in
 * that range, transformed according to mode, and the given locales decide the case rules.
 */
package unnamed

import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.decapitalize
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.toUpperCase

class TextCaseTransform(
    private val locales: LocaleList,
    private val mode: Int
) : (String, Int, Int) -> String {

    override fun invoke(p1: String, p2: Int, p3: Int): String {
        // The arguments are reordered: p1 is the text, p2 is the start and p3 is the end.
        return applyCaseTransform(p2,p3,p1)
    }
    fun applyCaseTransform(start: Int, end: Int, text: String): String {
        return when (mode) {
            0 -> {
                // Modes 0 and 1 change case only when the range begins at index 0. Example: for
                // "hello world", range 0 to 5 gives "Hello", while range 6 to 11 stays "world".
                if (start == 0) {
                    text.substring(start, end).capitalize(locales)
                } else {
                    text.substring(start, end)
                }
            }
            1 -> {
                if (start == 0) {
                    text.substring(start, end).decapitalize(locales)
                } else {
                    text.substring(start, end)
                }
            }
            // Mode 2 lowercases the range. Any mode other than 0, 1 or 2 uppercases it.
            2 -> text.substring(start, end).toLowerCase(locales)
            else -> text.substring(start, end).toUpperCase(locales)
        }
    }
}
