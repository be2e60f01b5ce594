/*
 * Turns one key, JSON object and parsing environment into a parsed field value, with the behaviour
 * fixed by the integer kind given at construction. invoke casts its three untyped arguments and
 * routes by kind to parseExpression for expression fields, to parseString for plain string fields,
 * or to an inline read for optional JSON objects and plain numbers or URIs. The companion holds
 * one shared instance for each kind from 0 to 29, so callers can pass them around as
 * three-argument functions. Kind 29, and any kind that invoke does not list, instead treats the
 * arguments as two paths and an exception and rethrows the exception.
 */
package unnamed

import android.net.Uri
import com.yandex.div.internal.parser.JsonParser
import com.yandex.div.internal.parser.STRING_TO_URI
import com.yandex.div.internal.parser.TYPE_HELPER_BOOLEAN
import com.yandex.div.internal.parser.TYPE_HELPER_DOUBLE
import com.yandex.div.internal.parser.TYPE_HELPER_INT
import com.yandex.div.internal.parser.TYPE_HELPER_STRING
import com.yandex.div.internal.parser.TYPE_HELPER_URI
import com.yandex.div.json.ParsingEnvironment
import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivVisibilityActionTemplate
import java.nio.file.Path
import org.json.JSONObject

// Reads a template field from JSON; kind selects which reader is used.
class TemplateValueParser(@JvmField val kind: Int) : Function3<Any?, Any?, Any?, Any?> {
  /**
   * Several kinds share one path. Kinds 3 and 4 read the same optional URI expression, and kinds 0
   * and 20 read the same string expression. Every kind in the string group reaches the same
   * parseString call, so instances differ only where invoke or parseExpression branches.
   */
  companion object {
    @JvmField val stringExpressionParser = TemplateValueParser(0)
    @JvmField val optionalIntExpressionParser = TemplateValueParser(1)
    @JvmField val jsonObjectParser = TemplateValueParser(2)
    @JvmField val optionalUriExpressionParser = TemplateValueParser(3)
    @JvmField val optionalUriExpressionFallbackParser = TemplateValueParser(4)
    @JvmField val visibilityDurationExpressionParser = TemplateValueParser(5)
    @JvmField val visibilityPercentageExpressionParser = TemplateValueParser(6)
    @JvmField val optionalBooleanExpressionParser = TemplateValueParser(7)
    @JvmField val stringValueParser = TemplateValueParser(8)
    @JvmField val stringValueFallbackParser = TemplateValueParser(9)
    @JvmField val intExpressionParser = TemplateValueParser(10)
    @JvmField val stringValueParserQ = TemplateValueParser(11)
    @JvmField val stringValueParserR = TemplateValueParser(12)
    @JvmField val longValueParser = TemplateValueParser(13)
    @JvmField val stringValueParserT = TemplateValueParser(14)
    @JvmField val doubleExpressionParser = TemplateValueParser(15)
    @JvmField val stringValueParserV = TemplateValueParser(16)
    @JvmField val stringValueParserW = TemplateValueParser(17)
    @JvmField val doubleValueParser = TemplateValueParser(18)
    @JvmField val stringValueParserY = TemplateValueParser(19)
    @JvmField val stringExpressionParserZ = TemplateValueParser(20)
    @JvmField val stringValueParserA = TemplateValueParser(21)
    @JvmField val stringValueParserB = TemplateValueParser(22)
    @JvmField val stringValueParserC = TemplateValueParser(23)
    @JvmField val stringValueParserD = TemplateValueParser(24)
    @JvmField val uriExpressionParser = TemplateValueParser(25)
    @JvmField val stringValueParserF = TemplateValueParser(26)
    @JvmField val stringValueParserG = TemplateValueParser(27)
    @JvmField val uriValueParser = TemplateValueParser(28)
    @JvmField val exceptionRethrower = TemplateValueParser(29)
  }
  /**
   * Each of key, json and env is passed together with its parameter name and then passed again as
   * an argument of the read. The result is cast to String, so a value of any other type throws
   * ClassCastException.
   */
  fun parseString(env: ParsingEnvironment, json: JSONObject, key: String): String {
    return ParserHelpers.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
      "read(json, key, env.logger, env)") as String
  }

  /**
   * The else branch serves kind 25, which is the only kind that invoke sends here without a listed
   * branch. Kinds 1, 5 and 6 substitute a constant whenever the read yields null.
   */
  fun parseExpression(env: ParsingEnvironment, json: JSONObject, key: String): Expression<*>? {
    return when (kind) {
      0 -> {
        JsonParser.readExpression(json, key, ParserHelpers.getErrorLogger(key, "key", json, "json", env, "env"),
          env, TYPE_HELPER_STRING)
      }

      // Optional integer expression checked by the template's log-limit validator; when the read
      // yields null, DivVisibilityActionTemplate.b is returned instead.
      1 -> {
        JsonParser.readOptionalExpression(json, key, ParserHelpers.numberToIntConverter(key, "key", json,
          "json", env, "env"), DivVisibilityActionTemplate.`access$getLOG_LIMIT_VALIDATOR$cp`(), env.logger,
          env, DivVisibilityActionTemplate.b, TYPE_HELPER_INT) ?: DivVisibilityActionTemplate.b
      }

      3,
      4 -> JsonParser.readOptionalExpression(json, key, STRING_TO_URI, env.logger, env,
          TYPE_HELPER_URI)

      // Same shape as kind 1, but with the visibility-duration validator and
      // DivVisibilityActionTemplate.c as the fallback. Kind 6 below uses the percentage validator
      // and d.
      5 -> {
        JsonParser.readOptionalExpression(json, key, ParserHelpers.numberToIntConverter(key, "key", json,
          "json", env, "env"), DivVisibilityActionTemplate.`access$getVISIBILITY_DURATION_VALIDATOR$cp`(),
          env.logger, env, DivVisibilityActionTemplate.c, TYPE_HELPER_INT) ?: DivVisibilityActionTemplate.c
      }

      6 -> {
        JsonParser.readOptionalExpression(json, key, ParserHelpers.numberToIntConverter(key, "key", json,
          "json", env, "env"), DivVisibilityActionTemplate.`access$getVISIBILITY_PERCENTAGE_VALIDATOR$cp`(),
          env.logger, env, DivVisibilityActionTemplate.d, TYPE_HELPER_INT) ?: DivVisibilityActionTemplate.d
      }

      // Optional boolean expression with no validator and no fallback, so the result may be null.
      7 -> JsonParser.readOptionalExpression(json, key, ParserHelpers.anyToBooleanConverter(key, "key",
          json, "json", env, "env"), env.logger, env, TYPE_HELPER_BOOLEAN)

      // Kinds 10 and 15 use readExpression instead of readOptionalExpression and pass no default.
      // They differ only in converting numbers to Int or to Double.
      10 -> {
        JsonParser.readExpression(json, key, ParserHelpers.numberToIntConverter(key, "key", json, "json",
          env, "env"), env.logger, env, TYPE_HELPER_INT)
      }

      15 -> {
        JsonParser.readExpression(json, key, ParserHelpers.numberToDoubleConverter(key, "key", json, "json",
          env, "env"), env.logger, env, TYPE_HELPER_DOUBLE)
      }

      20 -> {
        JsonParser.readExpression(json, key, ParserHelpers.getErrorLogger(key, "key", json, "json", env, "env"),
          env, TYPE_HELPER_STRING)
      }

      else -> JsonParser.readExpression(json, key, STRING_TO_URI, env.logger, env,
          TYPE_HELPER_URI)
    }
  }

  /**
   * For every kind except the rethrow branch, arg0 must be the key String, arg1 the JSONObject and
   * arg2 the ParsingEnvironment. A wrong type fails at the cast with ClassCastException before any
   * parsing starts.
   */
  override fun invoke(arg0: Any?, arg1: Any?, arg2: Any?): Any? {
    return when (this.kind) {
      0, 1, 3, 4, 5, 6, 7, 10, 15, 20, 25 -> {
        val key = arg0 as String
        val json = arg1 as JSONObject
        parseExpression(arg2 as ParsingEnvironment, json, key)
      }

      8, 9, 11, 12, 14, 16, 17, 19, 21, 22, 23, 24, 26, 27 -> {
        val key = arg0 as String
        val json = arg1 as JSONObject
        parseString(arg2 as ParsingEnvironment, json, key)
      }

      // The cast is to the nullable JSONObject?, so a missing object comes back as null rather
      // than failing.
      2 -> {
        val key = arg0 as String
        val json = arg1 as JSONObject
        val env = arg2 as ParsingEnvironment
        ParserHelpers.readOptionalJson(key, "key", json, "json", env, "env", json, key, env) as JSONObject?
      }

      // Kinds 13, 18 and 28 call JsonParser.read directly for a plain value rather than an
      // expression, and cast the result to Long, Double and Uri respectively.
      13 -> {
        val key = arg0 as String
        val json = arg1 as JSONObject
        val env = arg2 as ParsingEnvironment
        JsonParser.read(json, key, ParserHelpers.numberToIntConverter(key, "key", json, "json", env, "env"),
          env.logger, env) as Long
      }

      18 -> {
        val key = arg0 as String
        val json = arg1 as JSONObject
        val env = arg2 as ParsingEnvironment
        JsonParser.read(json, key, ParserHelpers.numberToDoubleConverter(key, "key", json, "json", env, "env"),
          env.logger, env) as Double
      }

      28 -> {
        val key = arg0 as String
        val json = arg1 as JSONObject
        val env = arg2 as ParsingEnvironment
        JsonParser.read(json, key, STRING_TO_URI, env.logger, env) as Uri
      }

      else -> {
        // Takes two paths and an exception, and rethrows the exception.
        arg0 as Path
        // Both Path casts run before the throw, so if either argument is not a Path, a
        // ClassCastException escapes instead of the supplied exception. The path values themselves
        // are never used, and the exception is thrown unchanged, not wrapped.
        arg1 as Path
        val exception = arg2 as Exception
        throw exception
      }
    }
  }
}
