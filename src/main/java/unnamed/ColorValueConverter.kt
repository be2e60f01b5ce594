/*
 * Turns a color into its Int value. It accepts a string or a Color, returns null for null, and
 * throws ClassCastException for any other type.
 */
package unnamed

import com.yandex.div.evaluable.types.Color

object ColorValueConverter : Function1<Any?, Int?> {
    override fun invoke(value: Any?): Int? {
        return when (value) {
            is String -> Color.parse(value).value
            is Color -> value.value
            null -> null
            else -> throw ClassCastException("Received value of wrong type")
        }
    }
}
