// SlotWriter and RememberManager are internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import com.yandex.div.evaluable.Evaluable
import com.yandex.div.evaluable.EvaluationContext
import com.yandex.div.internal.Assert
import com.yandex.div.internal.parser.write
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger

import kotlin.jvm.internal.Intrinsics

import org.json.JSONObject

/**
 * Holds the digits 1 through 9 in order; copyPrefixOfArray copies from its start, so it can serve
 * at most nine values.
 */
internal val DEFAULT_DIGITS = intArrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9)

/**
 * Null-checks modifier first, so a null modifier throws before any group is opened. It then starts
 * a replaceable group under key, which the caller must end to keep Compose groups balanced, and
 * returns whether a trace is running.
 */
internal fun startGroupAndCheckTrace(
    modifier: Modifier?, paramName: String, composer: Composer, key: Int,
): Boolean {
    Intrinsics.checkNotNullParameter(modifier, paramName)
    composer.startReplaceableGroup(key)
    return isTraceInProgress()
}

/**
 * Multiplies before dividing so integer truncation happens only once, e.g. value 7, numerator 3,
 * denominator 2, offset 1 gives 21 / 2 = 10, plus 1 = 11. A zero denominator throws
 * ArithmeticException.
 */
internal fun scaleAndOffset(
    value: Int, numerator: Int, denominator: Int, offset: Int,
): Int = value * numerator / denominator + offset

/**
 * Zero throws instead of returning -1; any other value, negatives included, is decremented, e.g. 5
 * gives 4.
 */
internal fun decrementOrThrow(value: Int): Int {
    if (value == 0) {
        throw NullPointerException()
    }
    return value - 1
}

/**
 * Returns the first length entries of DEFAULT_DIGITS, e.g. length 3 gives [1, 2, 3] and length 0
 * gives an empty array. A negative length fails when the array is created, and a length above 9
 * fails in arraycopy.
 */
internal fun copyPrefixOfArray(length: Int): IntArray {
    val result = IntArray(length)
    System.arraycopy(DEFAULT_DIGITS, 0, result, 0, length)
    return result
}

/**
 * The zero check runs before the comparison, so isEqualChecked(0, 0) throws rather than returning
 * true.
 */
internal fun isEqualChecked(x: Int, y: Int): Boolean {
    if (x == 0) {
        throw NullPointerException()
    }
    return x == y
}

internal fun sumOfFour(a: Int, b: Int, c: Int, d: Int): Int = a + b + c + d

/**
 * Converts first, truncating any fraction (2.9 becomes 2), then null-checks modifier and opens the
 * group, so a failed check leaves no group open.
 */
internal fun intValueInGroup(
    number: Number, modifier: Modifier?, paramName: String, composer: Composer, key: Int,
): Int {
    val intValue = number.toInt()
    Intrinsics.checkNotNullParameter(modifier, paramName)
    composer.startReplaceableGroup(key)
    return intValue
}

/**
 * Stores value as a Dp under propertyName in the receiver, but returns info.properties rather than
 * the receiver, so chained calls continue on info's sequence.
 */
internal fun ValueElementSequence.addDpProperty(
    value: Float, propertyName: String, info: InspectorInfo,
): ValueElementSequence {
    this[propertyName] = Dp(value)
    return info.properties
}

/**
 * Checks info before assigning its name and returns its properties for further chaining.
 */
internal fun setInspectorName(
    info: InspectorInfo, paramName: String, value: String,
): ValueElementSequence {
    Intrinsics.checkNotNullParameter(info, paramName)
    info.name = value
    return info.properties
}

/**
 * Both the receiver and json are only null-checked; json is never read, and the result is the
 * receiver's logger.
 */
internal fun ParsingEnvironment.getLoggerFrom(
    envName: String, json: JSONObject?, jsonName: String,
): ParsingErrorLogger {
    Intrinsics.checkNotNullParameter(this, envName)
    Intrinsics.checkNotNullParameter(json, jsonName)
    return logger
}

/**
 * The group is opened before LocalDensity is read, so the read falls inside it; the caller must
 * end the group.
 */
@OptIn(InternalComposeApi::class)
internal fun consumeLocalDensity(composer: Composer, key: Int): Density {
    composer.startReplaceableGroup(key)
    return composer.consume(LocalDensity)
}

/**
 * After the three null checks, an index outside the list throws IndexOutOfBoundsException, and a
 * null element throws NullPointerException carrying message, e.g. index 1 of [a, null].
 */
internal fun getListElement(
    context: EvaluationContext?,
    contextName: String,
    env: Evaluable?,
    envName: String,
    list: List<*>,
    listName: String,
    index: Int,
    message: String,
): Any {
    Intrinsics.checkNotNullParameter(context, contextName)
    Intrinsics.checkNotNullParameter(env, envName)
    Intrinsics.checkNotNullParameter(list, listName)
    return list[index] ?: throw NullPointerException(message)
}

/**
 * args is only null-checked; the element comes from list. An empty list throws
 * NoSuchElementException, and a null first element throws NullPointerException with message.
 */
internal fun getFirstElement(
    context: EvaluationContext?,
    contextName: String,
    env: Evaluable?,
    envName: String,
    args: List<*>?,
    argsName: String,
    list: List<*>,
    message: String,
): Any {
    Intrinsics.checkNotNullParameter(context, contextName)
    Intrinsics.checkNotNullParameter(env, envName)
    Intrinsics.checkNotNullParameter(args, argsName)
    return list.first() ?: throw NullPointerException(message)
}

/**
 * capacity only sizes the starting buffer and does not change the result.
 */
internal fun buildString3(capacity: Int, a: String, b: String): String = StringBuilder(capacity).append(a).append(b).toString()

internal fun concatWithInt(prefix: String, number: Int): String = StringBuilder(prefix).append(number).toString()

internal fun concatWithIntChar(prefix: String, number: Int, c: Char): String = StringBuilder(prefix).append(
    number
).append(c).toString()

internal fun concat3(a: String, b: String, c: String): String = (a + b) + c

/**
 * This helper and the four after it append to the caller's builder and return its whole contents,
 * including earlier text, e.g. "x=" with 1.5f and ',' gives "x=1.5,".
 */
internal fun appendFloatChar(builder: StringBuilder, value: Float, c: Char): String = builder.append(value).append(c).toString()

internal fun appendIntChar(builder: StringBuilder, value: Int, c: Char): String = builder.append(value).append(c).toString()

internal fun appendIntString(
    builder: StringBuilder, value: Int, suffix: String,
): String = builder.append(value).append(suffix).toString()

internal fun appendTwoStrings(builder: StringBuilder, a: String, b: String): String = builder.append(a).append(b).toString()

internal fun appendBoolChar(builder: StringBuilder, value: Boolean, c: Char): String = builder.append(value).append(c).toString()

/**
 * Returns the builder instead of a string so callers can keep appending, e.g. "Page ", 2, " of ",
 * 5, "." gives "Page 2 of 5.".
 */
internal fun buildMixed(
    prefix: String, count: Int, separator: String, total: Int, suffix: String,
): StringBuilder = StringBuilder(prefix).append(count).append(separator).append(total).append(suffix)

internal fun buildWithLong(prefix: String, value: Long, suffix: String): StringBuilder = StringBuilder(prefix).append(value).append(suffix)

internal fun buildTwo(a: String, b: String, c: String): StringBuilder = StringBuilder(a).append(b).append(c)

/**
 * Replaces any value already stored at key. The list put into the map is the one returned, so
 * adding to it updates the map.
 */
internal fun putNewList(target: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    target[key] = list
    return list
}

/**
 * The range is inclusive, so 2 and 4 yield 2, 3, 4; a start above end gives an empty iterator.
 */
internal fun intRangeIterator(start: Int, end: Int): IntIterator = (start..end).iterator()

// A null converter falls back to the default one of write.
internal fun writeJsonObject(
    path: String,
    keyName: String,
    recorder: ((String) -> Any)?,
): JSONObject = JSONObject().also { json ->
    if (recorder == null) json.write(path, keyName) else json.write(path, keyName, recorder)
}

/**
 * Checks run in argument order, so the first null one fails and the later ones are never checked.
 */
internal fun checkApplierWriterManager(
    applier: Applier<*>?,
    applierName: String,
    writer: SlotWriter?,
    writerName: String,
    manager: RememberManager?,
    managerName: String,
) {
    Intrinsics.checkNotNullParameter(applier, applierName)
    Intrinsics.checkNotNullParameter(writer, writerName)
    Intrinsics.checkNotNullParameter(manager, managerName)
}

/**
 * Builds prefix, value and suffix into one message, e.g. "took ", 12, " ms" gives "took 12 ms",
 * and passes it to Assert.fail.
 */
internal fun failWithMessage(prefix: String, value: Long, suffix: String) {
    Assert.fail(StringBuilder(prefix).append(value).append(suffix).toString())
}
