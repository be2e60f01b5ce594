/*
 * Implements one Runnable that picks, by an integer code, one of many unrelated deferred actions
 * and applies it to the object passed as target. The constructor pairs a target with a type, and
 * run() casts target to the class its branch expects, so a mismatched pair fails with a
 * ClassCastException only when run. The branches cover menu invalidation, accessibility pane
 * tracking, batching of soft keyboard commands, activity recreation, service unbinding, stream
 * closing and the search bar load animation. The dispatcher keeps no state of its own; branches
 * read and write fields of their target, and some hand further work to PairedTask or
 * CallbackDispatcher instances.
 */
package unnamed

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.location.Location
import android.os.Build
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent

import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.activity.FullyDrawnReporter
import androidx.collection.ArraySet
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.hasPaneTitle
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.input.TextInputServiceAndroid
import androidx.constraintlayout.helper.widget.Carousel
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransition
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.InvalidationTracker

import com.airbnb.lottie.LottieTask
import com.airbnb.lottie.parser.moshi.JsonReader
import com.airbnb.lottie.utils.Utils
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.animation.AnimatableView
import com.google.android.material.animation.AnimationUtils
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.internal.MultiViewUpdateListener
import com.google.android.material.internal.ToolbarUtils
import com.google.android.material.motion.MaterialBackOrchestrator
import com.google.android.material.search.SearchBar
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.common.util.concurrent.Uninterruptibles

import java.io.InputStream

import kotlin.jvm.internal.Ref

// Runs one of several deferred callbacks on [target], selected by [type].
class TaskDispatcher(
    val target: Any,
    val type: Int
) : Runnable {

    /**
     * Runs exactly one branch per call, with no fall-through between cases; the search bar branch
     * may return early from run once it has handed its animation off.
     */
    override fun run() {
        when (type) {
            0 -> (target as ComponentActivity).invalidateMenu()
            1 -> {
                // The runnable is cleared only after it returns, so a second dispatch finds null
                // and does nothing, while a runnable that throws leaves the field set.
                target as PendingTask
                target.pendingRunnable?.run()
                target.pendingRunnable = null
            }
            2 -> ComponentDialog.a(target as ComponentDialog)
            3 -> {
                target as FullyDrawnReporter
                // The test of d and f and the calls to b() and fullyDrawnReported() all happen
                // under one lock on c, so they see a consistent e, d and f; both calls run only
                // when d is 0 and f is false.
                synchronized(target.c) {
                    target.e = false
                    if (target.d == 0 && !target.f) {
                        target.b()
                        target.fullyDrawnReported()
                    }
                }
            }
            4 -> {
                target as AndroidComposeView
                target.n0 = false
                // h0 must be non-null here, because the !! throws a NullPointerException
                // otherwise, and its masked action must still be ACTION_HOVER_EXIT before it is
                // passed to l.
                val event = target.h0!!
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException(
                        "The ACTION_HOVER_EXIT event was not cleared."
                    )
                }
                target.l(event)
            }
            5 -> {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                // Measure and layout come first so that the semantics tree read by s, the property
                // change events and the pane checks below all see the current layout.
                delegate.d.measureAndLayout()
                val view = delegate.d
                delegate.s(view.semanticsOwner.unmergedRootSemanticsNode, delegate.C)
                delegate.sendSemanticsPropertyChangeEvents(delegate.e())

                // Ids to drop are gathered in a separate set and removed from w after the loop,
                // rather than while w is being iterated.
                val removeCurrentPanes = ArraySet<Int>()
                val currentSemanticsPanes = delegate.w

                for (id in currentSemanticsPanes) {
                    // A pane stays only while its node exists and still has a pane title.
                    val semanticsNode = delegate.e()[id]?.semanticsNode
                    if (semanticsNode != null && semanticsNode.hasPaneTitle()) {
                        continue
                    }
                    removeCurrentPanes.add(id)
                    // B still holds the snapshot taken at the end of the previous run, so the
                    // title reported for a vanished pane is its last known one, or null if there
                    // was no entry.
                    val previousPaneTitle: String? =
                        delegate.B[id]?.unmergedConfig?.getOrNull(SemanticsProperties.PaneTitle)
                    delegate.q(id, AccessibilityEvent.CONTENT_CHANGE_TYPE_PANE_DISAPPEARED, previousPaneTitle)
                }

                // Remove the old pane values since they are deleted.
                currentSemanticsPanes.removeAll(removeCurrentPanes)
                // B is rebuilt from the current e() in the loop below, so the next run compares
                // against this run's nodes.
                delegate.B.clear()

                for (newNode in delegate.e()) {
                    if (newNode.value.semanticsNode.hasPaneTitle()) {
                        // add returns false for ids already in w, so the appeared event fires only
                        // once per pane. For example, with w = {3, 7}, node 7 gone and a new
                        // titled node 9, 7 gets a disappeared event, 3 is skipped here, 9 gets an
                        // appeared event, and w ends as {3, 9}.
                        if (currentSemanticsPanes.add(newNode.key)) {
                            delegate.q(
                                newNode.key,
                                AccessibilityEvent.CONTENT_CHANGE_TYPE_PANE_APPEARED,
                                newNode.value.semanticsNode.unmergedConfig[SemanticsProperties.PaneTitle]
                            )
                        }
                    }

                    delegate.B[newNode.key] =
                        AndroidComposeViewAccessibilityDelegateCompat.SemanticsNodeCopy(
                            newNode.value.semanticsNode,
                            delegate.e()
                        )
                }
                // C is replaced with a copy of the current root so the next call to s compares
                // against this state.
                delegate.C =
                    AndroidComposeViewAccessibilityDelegateCompat.SemanticsNodeCopy(
                        view.semanticsOwner.unmergedRootSemanticsNode,
                        delegate.e()
                    )
                // D is reset only after all events for this pass have been sent.
                delegate.D = false
            }
            6 -> {
                target as TextInputServiceAndroid
                target.m = null
                // Without focus on a, queued commands are dropped and no input method call is made
                // at all.
                if (!target.a.isFocused) {
                    target.l.clear()
                } else {
                    var restartImm: Boolean? = null
                    var showImm: Boolean? = null
                    val queue = target.l
                    // ordinal 0 sets both flags to true, 1 sets both to false,
                    // 2 and 3 set only the keyboard flag unless the restart flag is false
                    queue.forEach {
                        // Every queued item must be a KeyboardCommand, otherwise the cast throws
                        // before the queue is cleared.
                        val command = it as KeyboardCommand
                        when (command.ordinal) {
                            0 -> {
                                restartImm = true
                                showImm = true
                            }
                            1 -> {
                                restartImm = false
                                showImm = false
                            }
                            2, 3 -> {
                                if (restartImm != false) {
                                    showImm = command == KeyboardCommand.ShowKeyboard
                                }
                            }
                        }
                    }

                    // The queue is emptied whether or not any flag ended up set, so a command is
                    // never replayed on a later run.
                    queue.clear()

                    // A restart requested as true happens before showing or hiding. For example, a
                    // queue of ordinal 0 followed by a non-ShowKeyboard ordinal 2 gives restart
                    // true and show false, so restartInput then hideSoftInput. A null flag skips
                    // its step entirely.
                    if (restartImm ?: false) {
                        target.b.restartInput()
                    }

                    showImm?.let {
                        if (it) target.b.showSoftInput()
                        else target.b.hideSoftInput()
                    }

                    // When the last reset set restart to false, the restart comes after the hide
                    // instead. For example, ordinal 1 then ShowKeyboard keeps show false, because
                    // that ordinal 2 or 3 command is skipped, so hideSoftInput then restartInput.
                    if (restartImm == false) {
                        target.b.restartInput()
                    }
                }
            }
            7 -> {
                target as Carousel
                // The duration w is set on j before either transition starts; the target state is
                // o only when v is strictly below i, and p when they are equal or v is larger.
                target.j.setTransitionDuration(target.w)
                if (target.v < target.i) {
                    target.j.transitionToState(target.o, target.w)
                } else {
                    target.j.transitionToState(target.p, target.w)
                }
            }
            8 -> {
                target as Activity
                // A finishing activity is left alone, so no branch below recreates it.
                if (!target.isFinishing) {
                    var recreated = false
                    val sdkInt = Build.VERSION.SDK_INT

                    // From API 28 on, recreate() is called directly and the reflective path is
                    // never tried.
                    if (sdkInt >= 28) {
                        target.recreate()
                        recreated = true
                    } else {
                        // API 26 and 27 relaunch through the activity thread, older versions
                        // recreate while the lifecycle callbacks are registered
                        val needsRelaunch = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = RecreateHelper.requestRelaunchMethod
                        // The reflective path is tried only if the needed methods were found: the
                        // relaunch method on API 26 and 27, and one of the two perform-stop
                        // methods on every version below 28.
                        if ((!needsRelaunch || relaunchMethod != null) &&
                            (RecreateHelper.performStopMethodCompat != null || RecreateHelper.performStopMethod != null)
                        ) {
                            recreated = try {
                                // The token and main thread are read reflectively; if either is
                                // null, recreated stays false and the plain recreate() below runs.
                                val token = RecreateHelper.tokenField.get(target)
                                val activityThread =
                                    if (token != null) RecreateHelper.mainThreadField.get(target) else null

                                if (token == null || activityThread == null) {
                                    false
                                } else {
                                    val application = target.application
                                    val callbacks = RecreateCallbacks(target)
                                    // The callbacks are registered before the relaunch or recreate
                                    // call, and a PairedTask of type 2 holding them and the token
                                    // is posted to mainHandler.
                                    application.registerActivityLifecycleCallbacks(callbacks)
                                    val handler = RecreateHelper.mainHandler
                                    handler.post(PairedTask(callbacks, token, 2))
                                    try {
                                        if (needsRelaunch) {
                                            // The relaunch method is called with the token and
                                            // fixed placeholder arguments, ten in all including
                                            // the thread.
                                            relaunchMethod!!.invoke(
                                                activityThread,
                                                token,
                                                null,
                                                null,
                                                0,
                                                false,
                                                null,
                                                null,
                                                false,
                                                false
                                            )
                                        } else {
                                            target.recreate()
                                        }
                                    } finally {
                                        // The finally block posts the second PairedTask, with the
                                        // application and the callbacks, even when the relaunch or
                                        // recreate call throws.
                                        handler.post(PairedTask(application, callbacks, 3))
                                    }
                                    true
                                }
                            } catch (t: Throwable) {
                                // Any throwable in this path, reflective or not, leaves recreated
                                // false, so recreate() is called below, a second time if the inner
                                // recreate() was what failed.
                                false
                            }
                        }
                    }

                    // If we haven't recreated yet, fall back to calling recreate()
                    if (!recreated) {
                        target.recreate()
                    }
                }
            }
            9 -> {
                target as ServiceBinder
                // Unbinding twice throws; isBound is cleared before unbindService, so it stays
                // false even if that call throws.
                if (!target.isBound) {
                    throw IllegalStateException("bindService must be called before unbind")
                }
                target.isBound = false
                target.context.unbindService(target)
            }
            10 -> {
                target as LocationUpdater
                // The pending timeout is cleared first, then the listener is told about a null
                // location.
                target.pendingTimeout = null
                target.onLocationChanged(null as Location?)
            }
            11 -> {
                // element may be null, in which case nothing runs; a non-null element that is not
                // a Function0 makes the cast throw.
                target as Ref.ObjectRef<*>
                (target.element as Function0<*>?)?.invoke()
            }
            12 -> {
                target as ArrayList<View>
                // Every view in the list is made INVISIBLE, which keeps its layout space, not
                // GONE.
                FragmentTransition.setViewVisibility(
                    target,
                    View.INVISIBLE
                )
            }
            13 -> {
                target as Fragment
                Fragment.a(target)
            }
            14 -> {
                target as FragmentManager
                // Each listener in n is told the back stack change was cancelled, in list order.
                target.n.forEach {
                    it.onBackStackChangeCancelled()
                }
            }
            15 -> {
                target as ProcessLifecycleOwner
                // Pause is dispatched before stop, the same order as the lifecycle itself.
                target.dispatchPauseIfNeeded()
                target.dispatchStopIfNeeded()
            }
            16 -> {
                target as InvalidationTracker
                // h, j and i are updated together under the lock on o; i may be null, and then
                // only the flag and trigger state are reset.
                synchronized(target.o) {
                    target.h = false
                    target.j.resetTriggerState()
                    target.i?.close()
                }
            }
            17 -> {
                target as JsonReader
                // The JSON reader and plain streams share the same Utils.closeQuietly call.
                Utils.closeQuietly(target)
            }
            18 -> {
                target as InputStream
                Utils.closeQuietly(target)
            }
            19 -> {
                target as LottieTask<*>
                target.a()
            }
            20 -> {
                target as WorkInitializer
                // d runs a CallbackDispatcher of type 12 over the same target as its critical
                // section.
                target.d.runCriticalSection(CallbackDispatcher(target, 12))
            }
            21 -> {
                target as CarouselLayoutManager
                target.G()
            }
            23 -> {
                target as MaterialBackOrchestrator
                target.startListeningForBackCallbacksWithPriorityOverlay()
            }
            24 -> {
                target as SearchBar
                // Load animation callbacks in b0 hear about the start before any animator is built
                // or started.
                for (onLoadAnimationCallback in target.b0.a) {
                    onLoadAnimationCallback.onAnimationStart()
                }

                val textView = target.textView
                val centerView = target.centerView
                val secondaryActionView = ToolbarUtils.getSecondaryActionMenuItemView(target)

                val totalAnimator = AnimatorSet()
                // The final fade waits 250 ms and lasts 250 ms, so the text appears between 250
                // and 500 ms after totalAnimator starts.
                totalAnimator.startDelay = 250L
                // fade in the text view
                val finalAnimatorA = ValueAnimator.ofFloat(0f, 1f)
                finalAnimatorA.addUpdateListener(MultiViewUpdateListener.alphaListener(textView))
                finalAnimatorA.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                finalAnimatorA.duration = 250L
                totalAnimator.play(finalAnimatorA)
                // fade in the secondary action view as well
                if (secondaryActionView != null)
                {
                    val finalAnimatorB = ValueAnimator.ofFloat(0f, 1f)
                    finalAnimatorB.addUpdateListener(MultiViewUpdateListener.alphaListener(secondaryActionView))
                    finalAnimatorB.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                    finalAnimatorB.duration = 250L
                    totalAnimator.play(finalAnimatorB)
                }
                // totalAnimator is stored in b0 so it can be reached after this method returns.
                totalAnimator.addListener(com.google.android.material.search.b(target.b0))
                target.b0.d = totalAnimator
                // Alphas are set to 0 before any animator runs, so the text and action view do not
                // show at full opacity during the start delay.
                textView.alpha = 0f
                secondaryActionView?.alpha = 0f

                // animate the center view first if there is one
                if (centerView is AnimatableView)
                {
                    val animatableView: AnimatableView = centerView
                    // An animatable center view gets totalAnimator wrapped in a CallbackDispatcher
                    // of type 20 and returns here, so totalAnimator is not started by this branch.
                    animatableView.startAnimation(CallbackDispatcher(totalAnimator, 20))
                    return
                }

                if (centerView != null)
                {
                    centerView.alpha = 0f
                    centerView.visibility = View.VISIBLE
                    // fade the center view in
                    val beginningAnimatorA = ValueAnimator.ofFloat(0f, 1f)
                    beginningAnimatorA.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView))
                    beginningAnimatorA.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                    // When b0.h is true the fade-in runs from 500 to 750 ms; otherwise it takes no
                    // time. The fade-out then adds its own 750 ms delay and 250 ms, ending at 1750
                    // ms or at 1000 ms.
                    beginningAnimatorA.duration = if (target.b0.h) 250L else 0L
                    beginningAnimatorA.startDelay = if (target.b0.h) 500L else 0L

                    // then fade it out again
                    val beginningAnimatorB = ValueAnimator.ofFloat(1f, 0f)
                    beginningAnimatorB.addUpdateListener(MultiViewUpdateListener.alphaListener(centerView))
                    beginningAnimatorB.interpolator = AnimationUtils.LINEAR_INTERPOLATOR
                    beginningAnimatorB.duration = 250L
                    beginningAnimatorB.startDelay = 750L

                    val beginningAnimatorSet = AnimatorSet()
                    beginningAnimatorSet.playSequentially(beginningAnimatorA, beginningAnimatorB)
                    // The center set is stored in b0.e, and its listener receives totalAnimator,
                    // which this branch does not start itself.
                    target.b0.e = beginningAnimatorSet
                    beginningAnimatorSet.addListener(
                        CenterViewAnimatorListener(centerView, totalAnimator))
                    beginningAnimatorSet.start()
                    return
                }

                // With no center view, totalAnimator starts at once, subject only to its own 250
                // ms delay.
                totalAnimator.start()
            }
            25 -> {
                target as SideSheetSettler
                // isSettling is cleared before the check, so a follow-up continueSettling call is
                // free to schedule again.
                target.isSettling = false
                val behavior = target.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.k
                // While the drag helper is still moving, settling continues toward the same
                // targetState; otherwise c is called only if the behavior's i is still
                // STATE_SETTLING.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    target.continueSettling(target.targetState)
                } else if (behavior.i == SideSheetBehavior.STATE_SETTLING) {
                    behavior.c(target.targetState)
                }
            }
            26 -> {
                target as ViewStateAdapter
                target.updateState(true)
            }
            27 -> {
                target as PopupController
                val popupShowing = target.dropdownView.isPopupShowing
                // lastPopupShowing is updated only after the callback, so during
                // onPopupStateChanged it still holds the previous state.
                target.onPopupStateChanged(popupShowing)
                target.lastPopupShowing = popupShowing
            }
            28 -> {
                target as TextInputLayout
                target.e.requestLayout()
            }
            else -> {
                // Any type without its own branch lands here and needs an ExecutorTask target.
                target as ExecutorTask
                // waits for the pending future and ignores its failure
                try {
                    // This blocks the running thread until the future completes, and interrupts do
                    // not cut the wait short.
                    Uninterruptibles.getUninterruptibly(target.pendingFuture)
                } catch (e : Throwable){
                }
                target.command.execute()
            }
        }
    }
}
