/*
 * Implements several unrelated callback interfaces in one class. The constructor's integer i is
 * its only state, and each method branches on it, so one instance serves one role. Selector
 * numbers overlap between methods: 22 wipes the database in apply but checks for a non-negative
 * Long in isValid. Some methods ignore i entirely. Instances can also create each other: apply's
 * selector 23 builds a new adapter with selector 29, which makes apply fall into its
 * cursor-to-list branch.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64

import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.graphics.colorspace.absRcpResponse
import androidx.compose.ui.graphics.colorspace.absResponse
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.transition.Transition

import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.logging.Logging
import com.google.android.datatransport.runtime.retries.RetryStrategy
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.datatransport.runtime.util.PriorityMapping
import com.yandex.div.internal.parser.ValueValidator
import com.yandex.div2.DivBorder
import com.yandex.div2.DivBorderTemplate
import com.yandex.div2.DivChangeBoundsTransition
import com.yandex.div2.DivChangeBoundsTransitionTemplate
import com.yandex.div2.DivContainer
import com.yandex.div2.DivContainerTemplate
import com.yandex.div2.DivCornersRadius
import com.yandex.div2.DivCornersRadiusTemplate

import java.lang.ref.ReferenceQueue

// Every method picks its behaviour from the selector passed to the constructor.
class MultiFunctionAdapter(val i: Int): DoubleFunction, Interpolator,
    androidx.transition.o, RetryStrategy<Any?, Any?>, TransportScheduleCallback,
    CriticalAction, ValueValidator<Any>, TagBindingListener {
    /**
     * Selectors 0 and 1 apply the same parametric transfer curve through the Compose colorspace
     * helpers: 0 uses the reciprocal (inverse) response and 1 the forward response, each on the
     * absolute value of the input. Any other selector returns the input unchanged.
     */
    override fun invoke(value: Double): Double {
        return when(i) {
            0 -> {
                ColorSpaces;
                absRcpResponse(value, 0.9478672985781991, 0.05213270142180095,
                    0.07739938080495357, 0.04045, 2.4);
            }
            1 -> {
                ColorSpaces;
                absResponse(value, 0.9478672985781991, 0.05213270142180095,
                    0.07739938080495357, 0.04045, 2.4);
            }
            else -> {
                Rgb.Companion;
                value;
            }
        }
    }

    /**
     * Selectors 5 to 10 each look up a named easing curve on every call. The fraction is widened
     * to Double for the curve and the result narrowed back to Float.
     */
    override fun getInterpolation(fraction: Float): Float {
        return when(i) {
            5 -> {
                Easing.getInterpolator("standard").get(fraction.toDouble()).toFloat();
            }
            6 -> {
                Easing.getInterpolator("accelerate").get(fraction.toDouble()).toFloat();
            }
            7 -> {
                Easing.getInterpolator("decelerate").get(fraction.toDouble()).toFloat();
            }
            8 -> {
                Easing.getInterpolator("linear").get(fraction.toDouble()).toFloat();
            }
            9 -> {
                Easing.getInterpolator("anticipate").get(fraction.toDouble()).toFloat();
            }
            10 -> {
                Easing.getInterpolator("overshoot").get(fraction.toDouble()).toFloat();
            }
            else -> {
                // Any selector outside 5 to 10, including 0, uses this custom spline curve.
                Easing.getInterpolator("spline(0.0, 0.2, 0.4, 0.6, 0.8 ,1.0, 0.8, 1.0, 0.9, 1.0)")
                    .get(fraction.toDouble()).toFloat();
            }
        }
    }

    /**
     * Forwards one transition event to the listener. Only the start (15) and end (16) events pass
     * isReverse on; the cancel, pause and resume events drop it. Every selector not listed, 0
     * included, becomes a resume event.
     */
    override fun a(
        listener: Transition.TransitionListener,
        transition: Transition,
        isReverse: Boolean
    ) {
        when(i) {
            15 -> {
                listener.onTransitionStart(transition, isReverse);
            }
            16 -> {
                listener.onTransitionEnd(transition, isReverse);
            }
            17 -> {
                listener.onTransitionCancel(transition);
            }
            18 -> {
                listener.onTransitionPause(transition);
            }
            else -> {
                listener.onTransitionResume(transition);
            }
        }
    }

    /**
     * The input type depends on the selector: a database for 22 and 23, a Throwable for 24 and 26,
     * and a Cursor for every other case. The wrong type throws ClassCastException.
     */
    override fun apply(input: Any?): Any? {
        when (i) {
            22 -> {
                input as SQLiteDatabase;
                SQLiteEventStore.g;
                // A null where clause deletes every row. Events rows point to contexts through
                // context_id (see the join in selector 23), so events are cleared before the
                // contexts they refer to.
                input.delete("events", null, arrayOf<String>())
                input.delete("transport_contexts", null, arrayOf<String>())
                return null;
            }
            23 -> {
                input as SQLiteDatabase;
                SQLiteEventStore.g;
                // The join keeps only contexts that have at least one event, and distinct removes
                // the repeats when a context has several events.
                var v = input.rawQuery(
                    "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e" +
                            " WHERE e.context_id = t._id", arrayOf<String>())
                // The cursor goes to SQLiteEventStore.f together with a selector-29 adapter, which
                // reaches this method's else branch and builds the TransportContext list.
                return SQLiteEventStore.f(v, MultiFunctionAdapter(29)) as List<*>;

            }
            24 -> {
                input as Throwable;
                SQLiteEventStore.g;
                // This branch never returns: the given throwable always becomes the cause of the
                // thrown exception. Selector 26 does the same for lock timeouts.
                throw SynchronizationException("Timed out while trying to open db.", input);

            }
            25 -> {
                input as Cursor;
                SQLiteEventStore.g;
                if (input.moveToNext()) {
                    // Reads the first column of the next row as a Long. An empty cursor yields 0
                    // instead of failing.
                    return input.getLong(0);
                } else {
                    return 0L;
                }
            }
            26 -> {
                input as Throwable;
                SQLiteEventStore.g;
                throw SynchronizationException("Timed out while trying to acquire the lock.", input)
            }
            27 -> {
                input as Cursor;
                SQLiteEventStore.g;
                // True when the query returned any row. Unlike selector 28, the cursor position is
                // not moved.
                return input.getCount() > 0;
            }
            28 -> {
                input as Cursor;
                return input.moveToNext();
            }
            else -> {
                input as Cursor;
                SQLiteEventStore.g;
                var list = ArrayList<TransportContext>();
                // The column indexes follow the SELECT order in selector 23. Index 0 is _id and is
                // not read, so the contexts carry only backend name, priority and extras.
                while (input.moveToNext()) {
                    var builder = TransportContext.builder().setBackendName(input.getString(1))
                        .setPriority(PriorityMapping.valueOf(input.getInt(2)));
                    var blob = input.getString(3);
                    // A null extras column stays null; otherwise the text is Base64-decoded with
                    // default flags. Invalid Base64 makes decode throw IllegalArgumentException.
                    list.add(builder.setExtras(if (blob == null) null else Base64.decode(blob, 0)).build());
                }
                return list;
            }
        }
    }

    /**
     * Ignores the selector. When the response carries a redirect URL, it builds a new request for
     * that URL, keeping the original log request and API key; without a redirect it returns null.
     */
    override fun shouldRetry(input: Any?, result: Any?): Any? {
        input as CctRequest;
        result as CctResponse;
        var url = result.redirectUrl;
        if (url != null) {
            Logging.d("CctTransportBackend", "Following redirect to: %s", url);
            return CctRequest(result.redirectUrl, input.logRequest, input.apiKey);
        }
        return null;
    }

    /**
     * Does nothing for any selector or error, including null.
     */
    override fun onSchedule(error: Exception?) {
    }

    /**
     * Selectors 9, 12 and 13 accept a Double in the closed range 0.0 to 1.0. Every other selector,
     * including unlisted ones, accepts a Long of 0 or more, so 0L is valid and -1L is not. A value
     * of the wrong boxed type throws ClassCastException instead of returning false. The companion
     * references before each check do not affect the result.
     */
    override fun isValid(value: Any): Boolean {
        when (i) {
            18 -> {
                DivCornersRadius.Companion;
                return (value as Long) >= 0;
            }
            19 -> {
                DivCornersRadius.Companion;
                return (value as Long) >= 0;
            }
            20 -> {
                DivCornersRadius.Companion;
                return (value as Long) >= 0;
            }
            21 -> {
                DivCornersRadius.Companion;
                return (value as Long) >= 0;
            }
            22 -> {
                DivCornersRadiusTemplate.Companion;
                return (value as Long) >= 0;
            }
            23 -> {
                DivCornersRadiusTemplate.Companion;
                return (value as Long) >= 0;
            }
            24 -> {
                DivCornersRadiusTemplate.Companion;
                return (value as Long) >= 0;
            }
            25 -> {
                DivCornersRadiusTemplate.Companion;
                return (value as Long) >= 0;
            }
            26 -> {
                DivCornersRadiusTemplate.Companion;
                return (value as Long) >= 0;
            }
            27-> {
                DivCornersRadiusTemplate.Companion;
                return (value as Long) >= 0;
            }
            28 -> {
                DivCornersRadiusTemplate.Companion;
                return (value as Long) >= 0;
            }
            17 -> {
                DivContainerTemplate.Companion;
                return (value as Long) >= 0
            }
            0 -> {
                DivBorder.Companion;
                return (value as Long) >= 0;
            }
            3 -> {
                DivChangeBoundsTransition.Companion;
                return (value as Long) >= 0;
            }
            4 -> {
                DivChangeBoundsTransition.Companion;
                return (value as Long) >= 0;
            }
            5 -> {
                DivChangeBoundsTransitionTemplate.Companion;
                return (value as Long) >= 0;
            }
            6 -> {
                DivChangeBoundsTransitionTemplate.Companion;
                return (value as Long) >= 0;
            }
            7 -> {
                DivChangeBoundsTransitionTemplate.Companion;
                return (value as Long) >= 0;
            }
            8 -> {
                DivChangeBoundsTransitionTemplate.Companion;
                return (value as Long) >= 0;
            }
            9 -> {
                DivContainer.Companion;
                val fraction = value as Double;
                // Both ends are inclusive, so 0.0 and 1.0 pass while 1.01 fails. NaN fails both
                // comparisons and is rejected.
                return fraction >= 0.0 && fraction <= 1.0;
            }
            10 -> {
                DivContainer.Companion;
                return (value as Long) >= 0;
            }
            11 -> {
                DivContainer.Companion;
                return (value as Long) >= 0;
            }
            12 -> {
                DivContainerTemplate.Companion;
                val fraction = value as Double;
                return fraction >= 0.0 && fraction <= 1.0;
            }
            13 -> {
                DivContainerTemplate.Companion;
                val fraction = value as Double;
                return fraction >= 0.0 && fraction <= 1.0;
            }
            14 -> {
                DivContainerTemplate.Companion;
                return (value as Long) >= 0;
            }
            15 -> {
                DivContainerTemplate.Companion;
                return (value as Long) >= 0;
            }
            16 -> {
                DivContainerTemplate.Companion;
                return (value as Long) >= 0;
            }
            1 -> {
                DivBorderTemplate.Companion;
                return (value as Long) >= 0;
            }
            2 -> {
                DivBorderTemplate.Companion;
                return (value as Long) >= 0;
            }
            else -> {
                DivCornersRadiusTemplate.Companion;
                return (value as Long) >= 0;
            }
        }
    }

    /**
     * Ignores the selector. It wraps the binding, field id and reference queue in a
     * StateFlowListener and returns that listener.
     */
    override fun create(
        binding: ViewDataBinding,
        fieldId: Int,
        referenceQueue: ReferenceQueue<ViewDataBinding>
    ): DataBindingListener {
        return ViewDataBindingKtx.StateFlowListener(binding, fieldId, referenceQueue).getListener();
    }

}
