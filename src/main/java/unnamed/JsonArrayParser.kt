/*
 * Two-argument function object whose behaviour depends on id; the three untyped function fields
 * mean different things in each mode. Ids 0 and 2 parse the JSONArray element at an index as an
 * object. Id 0 is lenient and yields null on failure, while id 2 throws. Id 1 reads a raw value,
 * converts it and validates it. Any other id handles a directory Path and an optional IOException.
 */
package unnamed

import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div.internal.parser.optSafe
import com.yandex.div.internal.parser.tryCreate
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.json.ParsingException
import com.yandex.div.json.dependencyFailed
import com.yandex.div.json.invalidValue
import com.yandex.div.json.missingValue
import java.io.IOException
import java.nio.file.FileVisitResult
import java.nio.file.Path
import org.json.JSONArray
import org.json.JSONObject

class JsonArrayParser : Function2<Any?, Any?, Any?> {
    /**
     * Picks the mode: 0 uses creator, environment and logger; 1 uses key, converter and validator;
     * 2 uses creator, environment and key; other ids use a callback and two paths.
     */
    private val id: Int
    private val functionA: Any?
    private val functionB: Any?
    private val functionC: Any?

    constructor(
        functionA: Any?,
        functionB: Any?,
        id: Int,
        functionC: Any?,
    ) {
        this.id = id
        this.functionA = functionA
        this.functionB = functionB
        this.functionC = functionC
    }

    /**
     * Fixes id at 2 and keeps the key String in functionC for error reports.
     */
    constructor(
        functionC: String,
        functionA: Function2<ParsingEnvironment, JSONObject, JSONSerializable?>,
        functionB: ParsingEnvironment,
    ) {
        this.id = 2
        this.functionA = functionA
        this.functionB = functionB
        this.functionC = functionC
    }

    /**
     * invoke calls this for ids 0 and 2; only id 0 takes the lenient branch.
     */
    fun parseItem(array: JSONArray, i: Int): JSONSerializable? {
        when (id) {
            0 -> {
                // A missing or non-object element gives null instead of an error.
                val json = array.optJSONObject(i) ?: return null
                @Suppress("UNCHECKED_CAST")
                return tryCreate(
                    functionA as Function2<ParsingEnvironment, JSONObject, JSONSerializable>,
                    functionB as ParsingEnvironment,
                    json,
                    functionC as ParsingErrorLogger
                )
            }

            else -> {
                // For id 2 a missing or non-object element throws missingValue, naming the key and
                // index.
                val json = array.optJSONObject(i)
                    ?: throw missingValue(array, functionC as String, i)
                return try {
                    @Suppress("UNCHECKED_CAST")
                    (functionA as Function2<ParsingEnvironment, JSONObject, JSONSerializable?>)(functionB as ParsingEnvironment, json) as JSONSerializable?
                } catch (e: ParsingException) {
                    // A ParsingException from the creator is rethrown as dependencyFailed for this
                    // key and index.
                    throw dependencyFailed(array, functionC as String, i, e)
                }
            }
        }
    }

    override fun invoke(first: Any?, second: Any?): Any? {
        when (id) {
            0, 2 -> {
                val array = first as JSONArray
                return parseItem(array, (second as Number).toInt())
            }

            1 -> {
                val array = first as JSONArray
                val index = (second as Number).toInt()
                // A missing element throws missingValue before any conversion is tried.
                val value = optSafe(array, index)
                    ?: throw missingValue(array, functionA as String, index)
                // Converter exceptions are swallowed as null, so a throwing converter and one
                // returning null both end in invalidValue carrying the raw value.
                val converted = try {
                    (functionB as Function1<Any, Any?>)(value)
                } catch (e: Exception) {
                    null
                } ?: throw invalidValue(array, functionA as String, index, value)
                with(functionC as ValueValidator<Any?>) {
                    if (isValid(converted)) {
                        return converted
                    }
                }
                // When validation fails, the error carries the converted value, not the raw one.
                throw invalidValue(array, functionA as String, index, converted)
            }

            else -> {
                // Any id other than 0, 1 or 2 lands here: a null exception gives CONTINUE, and
                // otherwise the stored callback, both stored paths, the directory and the
                // exception go to lc3.a.
                val directory = first as Path
                val exception = second as IOException?
                return if (exception == null) FileVisitResult.CONTINUE else lc3.a(
                    functionA as Function3<Path?, Path?, IOException?, FileVisitResult?>,
                    functionB as Path,
                    functionC as Path,
                    directory,
                    exception
                )
            }
        }
    }
}
