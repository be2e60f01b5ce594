/*
 * Packs a target, an argument and an extra value with an integer selector, so many unrelated
 * deferred actions share one Runnable type. run() casts the three untyped fields to the types its
 * branch expects and then performs that action. The branches cover GNSS callback delivery, emoji
 * font metadata loading, fragment transition steps, Room query logging, Task chaining, consent
 * form display and DivState persistence. Every kind value outside 0 to 12 falls to the DivState
 * branch.
 */
package unnamed

import android.app.Activity
import android.graphics.Rect
import android.location.GnssMeasurementsEvent
import android.location.GnssStatus
import android.view.View
import android.view.ViewGroup

import androidx.core.location.GnssStatusCompat
import androidx.emoji2.text.DefaultEmojiCompatConfig
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.fragment.app.FragmentTransition
import androidx.fragment.app.FragmentTransitionImpl
import androidx.fragment.app.SpecialEffectsController
import androidx.room.QueryInterceptorDatabase

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.internal.common.Utils
import com.dalsario.allmelo.model.ads.AdMobUserMessagingPlatform
import com.dalsario.allmelo.model.ads.ConsentCallbackAdapter
import com.yandex.div.state.DivStateCacheImpl
import com.yandex.div.state.db.DivStateEntity

import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor

/** Runs one of several deferred callbacks, selected by [kind]. */
class CallbackDispatchTask(
    val owner: Any?,
    val arg: Any?,
    val kind: Int,
    val extra: Any?
) : Runnable {
    /**
     * Each branch reads owner, arg and extra as a fixed triple of types, and the casts throw
     * ClassCastException if the constructor got a mismatched triple for that kind.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val registration = owner as GnssMeasurementsRegistration
                val executor = arg as Executor
                val event = extra as GnssMeasurementsEvent
                // Skip delivery if the registration has since moved to another executor
                if (registration.executor === executor) {
                    registration.callback.onGnssMeasurementsReceived(event)
                }
            }
            1 -> {
                MiscHelpers.throwIfNonNull(owner)
                throw NullPointerException()
            }
            2 -> {
                val transport = owner as androidx.core.location.d
                val executor = arg as Executor
                val status = extra as GnssStatus
                // Uses the same guard as kind 0: the status is wrapped and delivered only when
                // transport.b is the very executor instance this task was built with, and is
                // dropped otherwise.
                if (transport.b === executor) {
                    transport.a.onSatelliteStatusChanged(GnssStatusCompat.wrap(status))
                }
            }
            3 -> {
                val loader = owner as androidx.emoji2.text.g
                val callback = arg as EmojiCompat.MetadataRepoLoaderCallback
                val executor = extra as ThreadPoolExecutor
                var fontRequestEmojiCompatConfig: FontRequestEmojiCompatConfig?
                try {
                    // A null config becomes a RuntimeException inside the try, so the catch below
                    // reports it through callback.onFailed like any other load failure.
                    fontRequestEmojiCompatConfig = DefaultEmojiCompatConfig.create(loader.a)
                    if (fontRequestEmojiCompatConfig == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    // The loading executor is set before load starts, and the same executor goes
                    // to the wrapper that receives the load results.
                    fontRequestEmojiCompatConfig.setLoadingExecutor(executor)
                    fontRequestEmojiCompatConfig.metadataRepoLoader.load(
                        androidx.emoji2.text.f(callback, executor)
                    )
                } catch (error: Throwable) {
                    // On failure the callback is told first, then the executor is shut down so it
                    // takes no more work.
                    callback.onFailed(error)
                    executor.shutdown()
                }
            }
            4 -> {
                val container = owner as ViewGroup
                val view = arg as View
                val effect = extra as androidx.fragment.app.c
                container.endViewTransition(view)
                effect.c.operation.completeEffect(effect)
            }
            5 -> {
                val firstOperation = owner as SpecialEffectsController.Operation
                val secondOperation = arg as SpecialEffectsController.Operation
                val effect = extra as androidx.fragment.app.h
                // Runs the shared-element callbacks for the two operations' fragments, and the
                // final false selects the end notification rather than the start one.
                FragmentTransition.callSharedElementStartEnd(
                    firstOperation.fragment,
                    secondOperation.fragment,
                    effect.o,
                    effect.n,
                    false
                )
            }
            6 -> {
                val impl = owner as FragmentTransitionImpl
                val view = arg as View
                val epicenterRect = extra as Rect
                // Writes the view's on-screen bounds into the given Rect in place, so the change
                // is visible through the caller's own Rect object.
                impl.getBoundsOnScreen(view, epicenterRect)
            }
            7 -> {
                val database = owner as QueryInterceptorDatabase
                val query = arg as String
                // Bind arguments arrive as an array here and are copied to a List, so ["a", 5]
                // becomes a two-element list, while kind 8 passes its List unchanged.
                val bindArgs = extra as Array<Any>
                database.d.onQuery(query, bindArgs.toList())
            }
            8 -> {
                val database = owner as QueryInterceptorDatabase
                val sql = arg as String
                val inputArguments = extra as List<Any>
                database.d.onQuery(sql, inputArguments)
            }
            9 -> {
                val callable = owner as Callable<Task<Any?>?>
                val executor = arg as Executor
                val completionSource = extra as TaskCompletionSource<Any?>
                val executorService: ExecutorService = Utils.a
                try {
                    // A null Task from the callable makes !! throw NullPointerException, which the
                    // catch sends to setException along with any exception from call(). Otherwise
                    // completion is left to TaskResultContinuation running on executor.
                    callable.call()!!.continueWith(executor, TaskResultContinuation(2, completionSource))
                } catch (error: Exception) {
                    completionSource.setException(error)
                }
            }
            // Kinds 10 and 11 only cast their fields and delegate to static helpers of the named
            // classes.
            10 -> com.monetization.ads.exo.drm.f.a_2.e(
                owner as com.monetization.ads.exo.drm.f.a_2,
                arg as com.monetization.ads.exo.drm.f,
                extra as Exception
            )
            11 -> com.monetization.ads.mediation.banner.d.b(
                owner as com.monetization.ads.mediation.banner.d,
                arg as View,
                extra as com.monetization.ads.mediation.banner.d.a_2
            )
            12 -> {
                val platform = owner as AdMobUserMessagingPlatform
                val activity = arg as Activity
                val listener = extra as AdMobUserMessagingPlatform.OnConsentGatheringCompleteListener
                // The listener is wrapped in ConsentCallbackAdapter, and that adapter plus the
                // platform form the callback for the consent form request on this activity.
                val adapter = ConsentCallbackAdapter(listener)
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                    activity,
                    ConsentFormCallback(platform, adapter)
                )
            }
            else -> {
                // The card's root state is deleted first, then a fresh entity is written with id
                // 0, path "/", the new stateId and the current time in milliseconds.
                val cache = owner as DivStateCacheImpl
                val cardId = arg as String
                val stateId = extra as String
                cache.a.divStateDao.deleteCardRootState(cardId)
                cache.a.divStateDao.updateState(
                    DivStateEntity(
                        0,
                        cardId,
                        "/",
                        stateId,
                        System.currentTimeMillis()
                    )
                )
            }
        }
    }
}
