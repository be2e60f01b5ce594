package unnamed

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.Saver
import androidx.compose.ui.text.save
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.TextUnit

// Saves the align, direction, line height and indent of a paragraph style as a list.
val ParagraphStyleSaver: SaverScope.(ParagraphStyle) -> Any = {
    arrayListOf(
        save(it.textAlign),
        save(it.textDirection),
        save(it.lineHeight, TextUnit.Saver, this),
        save(it.textIndent, TextIndent.Saver, this),
    )
}
