/*
 * Packs thirty stateless three-argument functions into one class, with kind choosing the behavior
 * at call time. Kinds 0 to 4 take an Applier, SlotWriter and RememberManager and make one
 * slot-table edit. Kind 5 builds a tooltip window from a view and two sizes. Kinds 6 to 29 read a
 * value from a JSON object. The generic invoke casts its Object arguments and routes them to the
 * typed helpers readExpression, readString, readJsonObject or the slot-editing invoke, and returns
 * Unit for kinds that produce nothing.
 */
package unnamed;

import android.view.View;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RememberManager;
import androidx.compose.runtime.SlotWriter;

import com.yandex.div.core.tooltip.DivTooltipWindow;
import com.yandex.div.internal.parser.JsonParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.ParsingEnvironment;
import com.yandex.div.json.expressions.Expression;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;

// Several three-argument lambdas share this class; kind picks which one runs.
public final class DivValueReader extends Lambda implements Function3 {
    /**
     * Each constant fixes one kind. Where a name ends in a number, that number is its kind, and it
     * is the same number the generic invoke switches on.
     */
    public static final DivValueReader GROUP_END_WRITER = new DivValueReader(0);
    public static final DivValueReader REMOVE_GROUP_WRITER = new DivValueReader(1);
    public static final DivValueReader RESET_WRITER = new DivValueReader(2);
    public static final DivValueReader SKIP_GROUP_WRITER = new DivValueReader(3);
    public static final DivValueReader ENSURE_STARTED_WRITER = new DivValueReader(4);
    public static final DivValueReader TOOLTIP_FACTORY = new DivValueReader(5);
    public static final DivValueReader STRING_READER_6 = new DivValueReader(6);
    public static final DivValueReader EXPRESSION_ARRAY_READER_7 = new DivValueReader(7);
    public static final DivValueReader STRING_READER_8 = new DivValueReader(8);
    public static final DivValueReader STRING_READER_9 = new DivValueReader(9);
    public static final DivValueReader JSON_ARRAY_READER_10 = new DivValueReader(10);
    public static final DivValueReader STRING_READER_11 = new DivValueReader(11);
    public static final DivValueReader EXPRESSION_BOOLEAN_READER_12 = new DivValueReader(12);
    public static final DivValueReader STRING_READER_13 = new DivValueReader(13);
    public static final DivValueReader STRING_READER_14 = new DivValueReader(14);
    public static final DivValueReader BOOLEAN_READER_15 = new DivValueReader(15);
    public static final DivValueReader STRING_READER_16 = new DivValueReader(16);
    public static final DivValueReader EXPRESSION_COLOR_READER_17 = new DivValueReader(17);
    public static final DivValueReader STRING_READER_18 = new DivValueReader(18);
    public static final DivValueReader STRING_READER_19 = new DivValueReader(19);
    public static final DivValueReader INTEGER_READER_20 = new DivValueReader(20);
    public static final DivValueReader STRING_READER_21 = new DivValueReader(21);
    public static final DivValueReader EXPRESSION_STRING_READER_22 = new DivValueReader(22);
    public static final DivValueReader STRING_READER_23 = new DivValueReader(23);
    public static final DivValueReader EXPRESSION_READER_24 = new DivValueReader(24);
    public static final DivValueReader STRING_READER_25 = new DivValueReader(25);
    public static final DivValueReader JSON_READER_26 = new DivValueReader(26);
    public static final DivValueReader STRING_READER_27 = new DivValueReader(27);
    public static final DivValueReader STRING_READER_28 = new DivValueReader(28);
    public static final DivValueReader JSON_READER_DEFAULT = new DivValueReader(29);
    /**
     * Any value outside 0 to 29 falls to the default branch of every switch, so through the
     * generic invoke it behaves like a required JSON object read.
     */
    public final int kind;

    /**
     * The 3 given to Lambda is the function's arity, matching the three Object parameters of the
     * generic invoke.
     */
    public DivValueReader(int i) {
        super(3);
        this.kind = i;
    }

    /**
     * The type helper and converter depend on kind: 7 reads a JSON array, 12 a boolean, 17 a color
     * and 22 a string. Every other kind, including 24, reads a URI through the string-to-URI
     * converter. The parameters come in the order env, json, key, the reverse of the generic
     * invoke's arguments.
     */
    public final Expression readExpression(ParsingEnvironment env, JSONObject json, String key) {
        switch (kind) {
            case 7:
                // This call has five arguments rather than six and no env.getLogger(), so it
                // reaches a different JsonParser.readExpression overload than kinds 12, 17 and the
                // default.
                return JsonParser.readExpression(json, key,
                        TypeUtilsKt.getErrorLogger(key, "key", json, "json", env, "env"), env,
                        TypeHelpersKt.TYPE_HELPER_JSON_ARRAY);
            case 12:
                // Kind 12 passes the converter returned by anyToBooleanConverter along with env's
                // logger.
                return JsonParser.readExpression(json, key,
                        TypeUtilsKt.anyToBooleanConverter(key, "key", json, "json", env, "env"), env.getLogger(), env,
                        TypeHelpersKt.TYPE_HELPER_BOOLEAN);
            case 17:
                return JsonParser.readExpression(json, key,
                        TypeUtilsKt.stringToColorConverter(key, "key", json, "json", env, "env"), env.getLogger(), env,
                        TypeHelpersKt.TYPE_HELPER_COLOR);
            case 22:
                return JsonParser.readExpression(json, key,
                        TypeUtilsKt.getErrorLogger(key, "key", json, "json", env, "env"), env,
                        TypeHelpersKt.TYPE_HELPER_STRING);
            default:
                // Kind 24 from the generic invoke lands here, as does any kind without its own
                // case.
                return JsonParser.readExpression(json, key, ParsingConvertersKt.getSTRING_TO_URI(),
                        env.getLogger(), env, TypeHelpersKt.TYPE_HELPER_URI);
        }
    }

    /**
     * Every branch makes the same readRequiredJson call, so the result depends only on env, json
     * and key, not on kind. The cast throws ClassCastException if the returned value is non-null
     * but not a String.
     */
    public final String readString(ParsingEnvironment env, JSONObject json, String key) {
        switch (kind) {
            case 6:
                return (String) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
            case 8:
                return (String) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
            case 9:
                return (String) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
            case 11:
                return (String) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
            case 13:
                return (String) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
            case 14:
                return (String) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
            case 16:
                return (String) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
            case 18:
                return (String) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
            case 19:
                return (String) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
            case 21:
                return (String) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
            case 23:
                return (String) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
            case 25:
                return (String) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
            case 27:
                return (String) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
            default:
                // Kind 28 has no case of its own and ends here.
                return (String) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
        }
    }

    /**
     * Kind 26 and the default, which kind 29 reaches, make the same call. A non-null result that
     * is not a JSONObject fails the cast with ClassCastException.
     */
    public final JSONObject readJsonObject(ParsingEnvironment env, JSONObject json, String key) {
        switch (kind) {
            case 26:
                return (JSONObject) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
            default:
                return (JSONObject) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key, env,
                        "read(json, key, env.logger, env)");
        }
    }

    /**
     * Makes one SlotWriter edit chosen by kind. This method never reads the Applier, and only kind
     * 1 uses RememberManager, passing it to removeCurrentGroup together with the writer.
     */
    public final void invoke(Applier applier, SlotWriter slots, RememberManager rememberManager) {
        switch (kind) {
            case 0:
                slots.endGroup();
                return;
            case 1:
                ComposerKt.removeCurrentGroup(slots, rememberManager);
                return;
            case 2:
                slots.reset();
                return;
            case 3:
                slots.skipToGroupEnd();
                return;
            default:
                // Kind 4, and any other kind that reaches this method, calls ensureStarted with 0.
                slots.ensureStarted(0);
                return;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // For the JSON readers, obj is the key, obj2 the JSON object and obj3 the
        // ParsingEnvironment, so every helper call below passes them in reverse order.
        switch (kind) {
            // Kinds 0 to 4 go to the void slot-editing overload, so this method returns Unit for
            // them itself.
            case 0:
                invoke((Applier) obj, (SlotWriter) obj2, (RememberManager) obj3);
                return Unit.INSTANCE;
            case 1:
                invoke((Applier) obj, (SlotWriter) obj2, (RememberManager) obj3);
                return Unit.INSTANCE;
            case 2:
                invoke((Applier) obj, (SlotWriter) obj2, (RememberManager) obj3);
                return Unit.INSTANCE;
            case 3:
                invoke((Applier) obj, (SlotWriter) obj2, (RememberManager) obj3);
                return Unit.INSTANCE;
            case 4:
                invoke((Applier) obj, (SlotWriter) obj2, (RememberManager) obj3);
                return Unit.INSTANCE;
            case 5:
                {
                    View view = (View) obj;
                    // Width and height can be any Number and are narrowed with intValue, so a Long
                    // or Float argument is converted instead of rejected.
                    int width = ((Number) obj2).intValue();
                    int height = ((Number) obj3).intValue();
                    return new DivTooltipWindow(view, width, height, false, 8, null);
                }
            case 6:
                // Every string kind passes obj3, obj2, obj to match readString's env, json, key
                // order.
                return readString((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 7:
                return readExpression((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 8:
                return readString((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 9:
                return readString((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 10:
                {
                    // Kind 10 reads inline rather than through a helper and casts the required
                    // value to JSONArray.
                    String key = (String) obj;
                    JSONObject json = (JSONObject) obj2;
                    ParsingEnvironment env = (ParsingEnvironment) obj3;
                    return (JSONArray) TypeUtilsKt.readRequiredJson(key, "key", json, "json", env, "env", json, key,
                            env, "read(json, key, env.logger, env)");
                }
            case 11:
                return readString((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 12:
                return readExpression((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 13:
                return readString((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 14:
                return readString((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 15:
                {
                    String key = (String) obj;
                    JSONObject json = (JSONObject) obj2;
                    ParsingEnvironment env = (ParsingEnvironment) obj3;
                    // Unlike kind 12, this reads a plain value with JsonParser.read rather than an
                    // Expression. It converts through anyToBooleanConverter, and the Boolean cast
                    // fails for any other non-null result.
                    Object value = JsonParser.read(json, key,
                            TypeUtilsKt.anyToBooleanConverter(key, "key", json, "json", env, "env"), env.getLogger(),
                            env);
                    return (Boolean) value;
                }
            case 16:
                return readString((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 17:
                return readExpression((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 18:
                return readString((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 19:
                return readString((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 20:
                {
                    String key = (String) obj;
                    JSONObject json = (JSONObject) obj2;
                    ParsingEnvironment env = (ParsingEnvironment) obj3;
                    // The value goes through the color converter and is cast to Integer. Kind 17
                    // uses the same converter but wraps the result in an Expression.
                    Object value = JsonParser.read(json, key,
                            TypeUtilsKt.stringToColorConverter(key, "key", json, "json", env, "env"), env.getLogger(),
                            env);
                    return (Integer) value;
                }
            case 21:
                return readString((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 22:
                return readExpression((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 23:
                return readString((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 24:
                return readExpression((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 25:
                return readString((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 26:
                return readJsonObject((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 27:
                return readString((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            case 28:
                return readString((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
            default:
                // Kind 29 and any out-of-range kind end here and read a required JSON object.
                return readJsonObject((ParsingEnvironment) obj3, (JSONObject) obj2, (String) obj);
        }
    }
}
