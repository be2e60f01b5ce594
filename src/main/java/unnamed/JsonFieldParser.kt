/*
 * Reads one named field from a JSONObject, with the constructor's kind choosing the reader. invoke
 * sorts kinds into three groups: string kinds go to parseString, kinds 11 and 22 go to
 * parseJsonObject, and every remaining kind goes to parseExpression. Each expression branch pairs
 * a value converter, a type helper and often a template validator and a fallback constant. The
 * companion holds one shared instance for each kind from 0 to 29.
 */
package unnamed

import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.internal.parser.STRING_TO_URI
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.internal.parser.TYPE_HELPER_URI
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivCustomTemplate
import com.yandex.div2.DivDisappearActionTemplate
import com.yandex.div2.DivEdgeInsetsTemplate
import com.yandex.div2.DivFadeTransitionTemplate
import com.yandex.div2.DivFixedCountTemplate
import org.json.JSONObject

/**
 * kind is fixed at construction and picks the branch in every method; a kind outside 0..29 reaches
 * the else branches, which read an integer expression through readExpression or a string through
 * readRequiredJson.
 */
class JsonFieldParser(val kind: Int) : Function3<String, JSONObject, ParsingEnvironment, Any?> {
    /**
     * Several names share one reader: kinds 12 and 13 parse identically, as do kinds 11 and 22,
     * and so do all string kinds except 1.
     */
    companion object {
        val plainString = JsonFieldParser(0)
        val requiredString = JsonFieldParser(1)
        val rowSpanExpression = JsonFieldParser(2)
        val stringWithDefault = JsonFieldParser(3)
        val stringValue = JsonFieldParser(4)
        val stringField = JsonFieldParser(5)
        val doubleExpression = JsonFieldParser(6)
        val disappearDuration = JsonFieldParser(7)
        val disappearEnabled = JsonFieldParser(8)
        val textExpression = JsonFieldParser(9)
        val logLimit = JsonFieldParser(10)
        val jsonObjectValue = JsonFieldParser(11)
        val uriValue = JsonFieldParser(12)
        val uriValueAlt = JsonFieldParser(13)
        val visibilityPercentage = JsonFieldParser(14)
        val bottomInset = JsonFieldParser(15)
        val endInset = JsonFieldParser(16)
        val leftInset = JsonFieldParser(17)
        val rightInset = JsonFieldParser(18)
        val startInset = JsonFieldParser(19)
        val topInset = JsonFieldParser(20)
        val stringOptional = JsonFieldParser(21)
        val jsonObjectOptional = JsonFieldParser(22)
        val alphaValue = JsonFieldParser(23)
        val transitionDuration = JsonFieldParser(24)
        val transitionStartDelay = JsonFieldParser(25)
        val stringEntry = JsonFieldParser(26)
        val stringEntryAlt = JsonFieldParser(27)
        val stringEntryThird = JsonFieldParser(28)
        val fixedCountValue = JsonFieldParser(29)
    }

    /**
     * Each optional branch ending in ?: returns its template constant when the read yields null,
     * so kinds 7, 8, 10, 14, 15, 17, 18, 20, 23, 24 and 25 never return null here; kinds 2, 12,
     * 13, 16 and 19 have no fallback and can return null.
     */
    fun parseExpression(environment: ParsingEnvironment, json: JSONObject, key: String): Expression<*>? {
        return when(kind) {
            2 -> JsonParser.readOptionalExpression(json, key, MiscHelpers.numberToIntConverter(key, "key", json, "json", environment, "env"), DivCustomTemplate.`access$getROW_SPAN_VALIDATOR$cp`(), environment.logger, environment, TYPE_HELPER_INT)
            // Kinds 6 and 9 use readExpression with no fallback; kind 6 converts numbers to Double
            // and passes no validator.
            6 -> JsonParser.readExpression(json, key, MiscHelpers.numberToDoubleConverter(key, "key", json, "json", environment, "env"), environment.logger, environment, TYPE_HELPER_DOUBLE)
            7 -> JsonParser.readOptionalExpression(json, key, MiscHelpers.numberToIntConverter(key, "key", json, "json", environment, "env"), DivDisappearActionTemplate.`access$getDISAPPEAR_DURATION_VALIDATOR$cp`(), environment.logger, environment, DivDisappearActionTemplate.a, TYPE_HELPER_INT) ?: DivDisappearActionTemplate.a
            // Kind 8 converts through anyToBooleanConverter with no validator, keeping only the
            // fallback DivDisappearActionTemplate.b.
            8 -> JsonParser.readOptionalExpression(json, key, MiscHelpers.anyToBooleanConverter(key, "key", json, "json", environment, "env"), environment.logger, environment, DivDisappearActionTemplate.b, TYPE_HELPER_BOOLEAN) ?: DivDisappearActionTemplate.b
            // Kind 9 reads a String-typed expression with no validator, passing the result of
            // MiscHelpers.getErrorLogger instead of a number converter.
            9 -> JsonParser.readExpression(json, key, MiscHelpers.getErrorLogger(key, "key", json, "json", environment, "env"), environment, TYPE_HELPER_STRING)
            10 -> JsonParser.readOptionalExpression(json, key, MiscHelpers.numberToIntConverter(key, "key", json, "json", environment, "env"), DivDisappearActionTemplate.`access$getLOG_LIMIT_VALIDATOR$cp`(), environment.logger, environment, DivDisappearActionTemplate.c, TYPE_HELPER_INT) ?: DivDisappearActionTemplate.c
            // Kinds 12 and 13 turn strings into Uri values with STRING_TO_URI, with no validator
            // and no fallback.
            12, 13 -> JsonParser.readOptionalExpression(json, key, STRING_TO_URI, environment.logger, environment, TYPE_HELPER_URI)
            14 -> JsonParser.readOptionalExpression(json, key, MiscHelpers.numberToIntConverter(key, "key", json, "json", environment, "env"), DivDisappearActionTemplate.`access$getVISIBILITY_PERCENTAGE_VALIDATOR$cp`(), environment.logger, environment, DivDisappearActionTemplate.d, TYPE_HELPER_INT) ?: DivDisappearActionTemplate.d
            // Example: for kind 15, a null read returns DivEdgeInsetsTemplate.a, while kind 16 on
            // the next line has no fallback and returns null.
            15 -> JsonParser.readOptionalExpression(json, key, MiscHelpers.numberToIntConverter(key, "key", json, "json", environment, "env"), DivEdgeInsetsTemplate.`access$getBOTTOM_VALIDATOR$cp`(), environment.logger, environment, DivEdgeInsetsTemplate.a, TYPE_HELPER_INT) ?: DivEdgeInsetsTemplate.a
            16 -> JsonParser.readOptionalExpression(json, key, MiscHelpers.numberToIntConverter(key, "key", json, "json", environment, "env"), DivEdgeInsetsTemplate.`access$getEND_VALIDATOR$cp`(), environment.logger, environment, TYPE_HELPER_INT)
            17 -> JsonParser.readOptionalExpression(json, key, MiscHelpers.numberToIntConverter(key, "key", json, "json", environment, "env"), DivEdgeInsetsTemplate.`access$getLEFT_VALIDATOR$cp`(), environment.logger, environment, DivEdgeInsetsTemplate.b, TYPE_HELPER_INT) ?: DivEdgeInsetsTemplate.b
            18 -> JsonParser.readOptionalExpression(json, key, MiscHelpers.numberToIntConverter(key, "key", json, "json", environment, "env"), DivEdgeInsetsTemplate.`access$getRIGHT_VALIDATOR$cp`(), environment.logger, environment, DivEdgeInsetsTemplate.c, TYPE_HELPER_INT) ?: DivEdgeInsetsTemplate.c
            19 -> JsonParser.readOptionalExpression(json, key, MiscHelpers.numberToIntConverter(key, "key", json, "json", environment, "env"), DivEdgeInsetsTemplate.`access$getSTART_VALIDATOR$cp`(), environment.logger, environment, TYPE_HELPER_INT)
            20 -> JsonParser.readOptionalExpression(json, key, MiscHelpers.numberToIntConverter(key, "key", json, "json", environment, "env"), DivEdgeInsetsTemplate.`access$getTOP_VALIDATOR$cp`(), environment.logger, environment, DivEdgeInsetsTemplate.d, TYPE_HELPER_INT) ?: DivEdgeInsetsTemplate.d
            // Kind 23 is the only Double branch with a fallback; the other fade-transition
            // branches read integers.
            23 -> JsonParser.readOptionalExpression(json, key, MiscHelpers.numberToDoubleConverter(key, "key", json, "json", environment, "env"), DivFadeTransitionTemplate.`access$getALPHA_VALIDATOR$cp`(), environment.logger, environment, DivFadeTransitionTemplate.a, TYPE_HELPER_DOUBLE) ?: DivFadeTransitionTemplate.a
            24 -> JsonParser.readOptionalExpression(json, key, MiscHelpers.numberToIntConverter(key, "key", json, "json", environment, "env"), DivFadeTransitionTemplate.`access$getDURATION_VALIDATOR$cp`(), environment.logger, environment, DivFadeTransitionTemplate.b, TYPE_HELPER_INT) ?: DivFadeTransitionTemplate.b
            25 -> JsonParser.readOptionalExpression(json, key, MiscHelpers.numberToIntConverter(key, "key", json, "json", environment, "env"), DivFadeTransitionTemplate.`access$getSTART_DELAY_VALIDATOR$cp`(), environment.logger, environment, DivFadeTransitionTemplate.d, TYPE_HELPER_INT) ?: DivFadeTransitionTemplate.d
            else -> JsonParser.readExpression(json, key, MiscHelpers.numberToIntConverter(key, "key", json, "json", environment, "env"), DivFixedCountTemplate.`access$getVALUE_VALIDATOR$cp`(), environment.logger, environment, TYPE_HELPER_INT)
        }
    }

    /**
     * Kind 1 is the only string kind routed through readOptionalJson; every other kind goes
     * through readRequiredJson, which also receives a text of the read call. If the helper returns
     * a non-null value that is not a String, the cast throws ClassCastException.
     */
    fun parseString(environment: ParsingEnvironment, json: JSONObject, key: String): String? {
        return when(kind) {
            1 -> MiscHelpers.readOptionalJson(key, "key", json, "json", environment, "env", json, key, environment) as String?
            else -> MiscHelpers.readRequiredJson(key, "key", json, "json", environment, "env", json, key, environment, "read(json, key, env.logger, env)") as String?
        }
    }

    /**
     * Ignores kind, so kinds 11 and 22 behave the same; the same cast rule applies, with
     * JSONObject in place of String.
     */
    fun parseJsonObject(environment: ParsingEnvironment, json: JSONObject, key: String): JSONObject? {
        return MiscHelpers.readOptionalJson(key, "key", json, "json", environment, "env", json, key, environment) as JSONObject?
    }

    /**
     * Parameters arrive as key, json and environment, and are handed to the parse methods in
     * reverse order.
     */
    override fun invoke(p1: String, p2: JSONObject, p3: ParsingEnvironment): Any? {
        return when(kind) {
            // Kinds missing from both lists, including 29 and any value outside 0..29, fall
            // through to parseExpression.
            0, 1, 3, 4, 5, 21, 26, 27, 28 -> parseString(p3, p2, p1)
            11, 22 -> parseJsonObject(p3, p2, p1)
            else -> parseExpression(p3, p2, p1)
        }
    }
}
