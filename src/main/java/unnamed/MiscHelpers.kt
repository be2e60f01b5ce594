/*
 * Groups stateless helpers: integer codes mapped to names, flags or longs; a linear float
 * transform; string building through StringBuilder; pass-throughs that ignore most arguments and
 * return a parsing environment's logger or a fixed converter; and small wrappers around Compose
 * and canvas calls. The object has no fields, so the helpers can be called in any order.
 */
package unnamed

import android.graphics.Canvas
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.recyclerview.widget.RecyclerView
import com.yandex.div.internal.parser.ANY_TO_BOOLEAN
import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.internal.parser.NUMBER_TO_DOUBLE
import com.yandex.div.internal.parser.NUMBER_TO_INT
import com.yandex.div.internal.parser.STRING_TO_COLOR_INT
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import kotlin.jvm.internal.InlineMarker
import org.json.JSONObject

/** Shared helper functions. */
object MiscHelpers {

    /**
     * Only codes 1 through 8 have names; any other code, including 0, throws NullPointerException
     * instead of returning.
     */
    fun alignmentToString(value: Int): String = when (value) {
        1 -> "UNKNOWN"
        2 -> "HORIZONTAL_DIMENSION"
        3 -> "VERTICAL_DIMENSION"
        4 -> "LEFT"
        5 -> "RIGHT"
        6 -> "TOP"
        7 -> "BOTTOM"
        8 -> "BASELINE"
        else -> throw NullPointerException()
    }

    /**
     * Only codes 1 to 6 have stage names; any other value returns the four-letter text "null", not
     * a null reference.
     */
    fun stageName(value: Int): String = when (value) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }

    /**
     * Uses the same mapping as alignmentToString, but an unknown code returns the text "null"
     * instead of throwing.
     */
    fun alignmentToStringOrNull(value: Int): String = when (value) {
        1 -> "UNKNOWN"
        2 -> "HORIZONTAL_DIMENSION"
        3 -> "VERTICAL_DIMENSION"
        4 -> "LEFT"
        5 -> "RIGHT"
        6 -> "TOP"
        7 -> "BOTTOM"
        8 -> "BASELINE"
        else -> "null"
    }

    /**
     * Only codes 2 and 3 give true, and 1 and 4 give false; any other code throws
     * NullPointerException.
     */
    fun isDimensionType(value: Int): Boolean = when (value) {
        1 -> false
        2 -> true
        3 -> true
        4 -> false
        else -> throw NullPointerException()
    }

    /**
     * Maps the 1-based code to a 0-based Long, so 3 gives 2L; codes outside 1..5 throw
     * NullPointerException.
     */
    fun indexToLong(value: Int): Long = when (value) {
        1 -> 0L
        2 -> 1L
        3 -> 2L
        4 -> 3L
        5 -> 4L
        else -> throw NullPointerException()
    }

    /**
     * Subtracts t, multiplies by offset, then adds scale: value 5, t 1, offset 2 and scale 3 give
     * (5 − 1) × 2 + 3 = 11.
     */
    fun scaleAndOffset(value: Float, t: Float, offset: Float, scale: Float): Float =
        (value - t) * offset + scale

    /** Sets [name] to [enabled] in [s] and returns the properties of [i]. */
    fun addInspectorProperty(enabled: Boolean, s: ValueElementSequence, name: String, i: InspectorInfo): ValueElementSequence {
        s.set(name, enabled)
        return i.properties
    }

    /** Returns the logger of [env]. */
    fun getErrorLogger(
        key: String, keyName: String, json: JSONObject, jsonName: String,
        env: ParsingEnvironment, envName: String
    ): ParsingErrorLogger = env.logger

    /** Reads an optional value for [key] from [value] using the logger of [env]. */
    fun readOptionalJson(
        key0: String, keyName: String, json: JSONObject, jsonName: String, env: ParsingEnvironment, envName: String,
        value: JSONObject, key: String, environment2: ParsingEnvironment
    ): Any? = JsonParser.readOptional<Any?>(value, key, env.logger, environment2)

    /** Reads a required value for [key] from [value] using the logger of [env]. */
    fun readRequiredJson(
        key0: String, keyName: String, json: JSONObject, jsonName: String, env: ParsingEnvironment, envName: String,
        value: JSONObject, key: String, environment2: ParsingEnvironment, type: String
    ): Any = JsonParser.read<Any>(value, key, env.logger, environment2)

    // StringBuilder-templating shapes
    fun concatFour(capacity: Int, a: String, b: String, c: String, d: String): String =
        StringBuilder(capacity).append(a).append(b).append(c).append(d).toString()

    /**
     * Appends the result of view.u() to the caller's builder, changing it in place, and returns
     * all the text it now holds.
     */
    fun appendViewInfo(view: RecyclerView, sb: StringBuilder): String {
        sb.append(view.u())
        return sb.toString()
    }

    /**
     * A null obj is written as the text "null", as StringBuilder.append(Object) does.
     */
    fun concatWithObject(prefix: String, obj: Any?): String =
        StringBuilder(prefix).append(obj).toString()

    fun concatStrings(a: String, b: String): String = "$a$b"

    /**
     * The char goes last, so ("ab", "cd", 'e') gives "abcde".
     */
    fun concatWithChar(a: String, b: String, c: Char): String =
        StringBuilder(a).append(b).append(c).toString()

    fun concatThree(a: String, b: String, c: String): String =
        StringBuilder(a).append(b).append(c).toString()

    /**
     * Appends the list's string form after whatever sb already holds, so a list [1, 2] with suffix
     * ")" adds "[1, 2])".
     */
    fun appendListAndSuffix(sb: StringBuilder, list: List<*>, suffix: String): String {
        sb.append(list)
        sb.append(suffix)
        return sb.toString()
    }

    // StringBuilder constructors
    fun newBuilderWithCapacity(capacity: Int, a: String, b: String, c: String, d: String): StringBuilder =
        StringBuilder(capacity).apply {
            // The capacity only presizes the buffer, and the builder grows if the four strings
            // exceed it; it is returned unconverted so callers can keep appending.
            append(a)
            append(b)
            append(c)
            append(d)
        }

    fun newBuilderTwo(a: String, b: String): StringBuilder = StringBuilder().apply {
        append(a)
        append(b)
    }

    /**
     * Seeding with a gives an initial capacity of a's length plus 16, as StringBuilder(String)
     * does.
     */
    fun newBuilderFive(a: String, b: String, c: String, d: String, e: String): StringBuilder =
        StringBuilder(a).apply {
            append(b)
            append(c)
            append(d)
            append(e)
        }

    /**
     * composeRuntimeError is declared to return Nothing, so the line after it is not reached in
     * practice; it only gives the function a value of its return type.
     */
    fun composeError(message: String): KotlinNothingValueException {
        composeRuntimeError(message)
        return KotlinNothingValueException()
    }

    /** Returns [ANY_TO_BOOLEAN]. */
    fun anyToBooleanConverter(
        key: String, keyName: String, json: JSONObject, jsonName: String, env: ParsingEnvironment, envName: String
    ): Function1<*, *> = ANY_TO_BOOLEAN

    /** Restores [canvas] to [saveCount] between the inline finally markers. */
    fun restoreCanvas(finallyStartDepth: Int, canvas: Canvas, saveCount: Int, finallyEndDepth: Int) {
        // The markers bracket the restore as an inlined finally block; restoreToCount removes
        // every save made after saveCount was obtained.
        InlineMarker.finallyStart(finallyStartDepth)
        canvas.restoreToCount(saveCount)
        InlineMarker.finallyEnd(finallyEndDepth)
    }

    /** ClassCastException thrower; `if (value == null) Unit else throw ClassCastException()`. */
    fun throwIfNonNull(value: Any?) {
        // Null returns normally; a non-null value of any type throws ClassCastException.
        if (value != null) {
            throw ClassCastException()
        }
    }

    /** Checks that the given arguments are not null. */
    fun checkNotNullArgs(key: String, name: String, resolver: JSONObject, prefix: String, environment: ParsingEnvironment, source: String) {
        // The null checks come from the non-null parameter types.
    }

    fun concatBuilder(prefix: String, body: String): String {
        return StringBuilder(prefix).append(body).toString()
    }

    /** Returns [STRING_TO_COLOR_INT]. */
    fun stringToColorConverter(key: String, name: String, resolver: JSONObject, prefix: String, value: ParsingEnvironment, source: String): Function1<*, *> {
        // All arguments are ignored, and the same shared converter object is returned on every
        // call.
        return STRING_TO_COLOR_INT
    }

    /** Returns [NUMBER_TO_DOUBLE]. */
    fun numberToDoubleConverter(key: String, name: String, resolver: JSONObject, prefix: String, value: ParsingEnvironment, source: String): Function1<*, *> {
        return NUMBER_TO_DOUBLE
    }

    /** Returns [NUMBER_TO_INT]. */
    fun numberToIntConverter(key: String, name: String, resolver: JSONObject, prefix: String, value: ParsingEnvironment, source: String): Function1<*, *> {
        return NUMBER_TO_INT
    }
}
