/*
 * Runs a font load block under a 15-second timeout and turns failure into IllegalStateException.
 */
package unnamed

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.PlatformFontLoader
import kotlinx.coroutines.withTimeout

class FontLoadWithTimeout(
    private val font: Font,
    private val loader: PlatformFontLoader
) {

    suspend fun invoke(): Any {
        return try {
            // Any exception, including the timeout, is rethrown with the font named. A null result
            // throws the same message without a cause.
            withTimeout(15_000L, FontLoadBlock(font, loader, null))
        } catch (ex: Exception) {
            throw IllegalStateException("Unable to load font $font", ex)
        } ?: throw IllegalStateException("Unable to load font $font")
    }
}
