/*
 * Returns a new colour that keeps the red, green and blue of the given colour and takes its alpha
 * from the number.
 */
package unnamed

import com.yandex.div.evaluable.function.toColorIntComponentValue
import com.yandex.div.evaluable.types.Color

object ColorAlphaSetter : (Color, Number) -> Color {
    override fun invoke(p1: Color, p2: Number): Color {
        return Color.argb(
            toColorIntComponentValue(p2.toDouble()),
            p1.red,
            p1.green,
            p1.blue,
        )
    }
}
