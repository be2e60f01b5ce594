/*
 * Packs many unrelated callbacks into one object: caseId picks the behaviour, and the two captured
 * values supply its inputs, cast to whatever types that case expects. invoke is the single entry
 * point. It casts its argument and handles most cases inline, but sends semantics cases to
 * applySemantics, disposable-effect cases to the DisposableEffectScope overload,
 * completion-handler cases to the Throwable overload and value-observer cases to acceptValue. Each
 * helper switches on caseId again, so a case number must match in invoke and in the helper, or it
 * falls into the helper's else branch. A wrong pairing of caseId and captures fails with
 * ClassCastException only when the callback runs.
 */
package unnamed

import android.content.Context
import android.view.Choreographer
import android.view.MotionEvent
import androidx.arch.core.util.Function
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.`TransitionKt$createChildTransitionInternal$1$1$invoke$$inlined$onDispose$1`
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.lazy.layout.`LazySaveableStateHolder$SaveableStateProvider$1$invoke$$inlined$onDispose$1`
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.`BringIntoViewRequesterKt$bringIntoViewRequester$2$1$invoke$$inlined$onDispose$1`
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.TextController
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.cancelsTextSelection
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.Latch
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.`PointerInteropFilter$pointerInputFilter$1`
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.`AndroidCompositionLocals_androidKt$obtainImageVectorCache$1$invoke$$inlined$onDispose$1`
import androidx.compose.ui.platform.`AndroidCompositionLocals_androidKt$obtainImageVectorCache$callbacks$1$1`
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.focused
import androidx.compose.ui.semantics.getTextLayoutResult
import androidx.compose.ui.semantics.requestFocus
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.`AndroidPopup_androidKt$Popup$4$invoke$$inlined$onDispose$1`
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import androidx.lifecycle.MediatorLiveData
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteProgram
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.db.Addon
import com.dalsario.allmelo.model.db.Category
import com.dalsario.allmelo.model.entities.GroupAddons
import com.dalsario.allmelo.model.playground.decoder.ColliderData
import com.dalsario.allmelo.model.playground.decoder.MelmodDecoder
import com.dalsario.allmelo.model.playground.decoder.PointData
import com.dalsario.allmelo.model.playground.melmod.Melmod
import com.dalsario.allmelo.ui.activities.editor.Playground
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersFragment
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel
import com.dalsario.allmelo.ui.activities.splash.SplashViewModel
import com.dalsario.allmelo.ui.adapters.CollidersFragmentAdapter
import java.io.File
import java.util.LinkedList
import kotlinx.coroutines.CancellableContinuation

/**
 * Generic slot for lambdas compiled with multiple switched case branches.
 */
class MultiCaseLambda(
    @JvmField val caseId: Int,
    @JvmField val firstCapture: Any?,
    @JvmField val secondCapture: Any?
) : Function1<Any?, Any?> {

    /**
     * Serves cases 2 and 8 of invoke; case 8 lands in the else branch.
     */
    fun applySemantics(receiver: SemanticsPropertyReceiver) {
        when (caseId) {
            // Sets the focused flag from the captured state and installs a request-focus action
            // built from the same requester and state.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val focusState = firstCapture as MutableState<Boolean>
                receiver.focused = FocusStates.isFocused(focusState)
                val requester = secondCapture as FocusRequester
                receiver.requestFocus(action = RequestFocusLambda(1, requester, focusState))
            }

            else -> {
                // Exposes the captured text, plus a layout-result action that wraps the captured
                // controller.
                val annotated = firstCapture as AnnotatedString
                receiver.text = annotated
                val controller = secondCapture as TextController
                receiver.getTextLayoutResult(action = TextLayoutLambda(controller, 1))
            }
        }
    }

    /**
     * Each case casts p1 to its own expected type. Cases 1, 4, 5, 13 and 20 return a
     * DisposableEffectResult. Cases 7, 16, 18 and 23 return a Boolean, a typeface result, a log
     * line or the block's result. All other cases return Unit explicitly, because the return type
     * is Any?.
     */
    override fun invoke(p1: Any?): Any? = when (caseId) {
        // Reports the current animation value to the captured two-argument callback, together with
        // the velocity converted back from vector form by the captured converter.
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val scope = p1 as AnimationScope<Any?, AnimationVector>
            @Suppress("UNCHECKED_CAST")
            (firstCapture as Function2<Any?, Any?, Any?>).invoke(
                scope.value,
                (secondCapture as TwoWayConverter<Any?, AnimationVector>)
                    .convertFromVector(scope.velocityVector)
            )
            Unit
        }

        1 -> invoke(p1 as DisposableEffectScope)

        2 -> {
            applySemantics(p1 as SemanticsPropertyReceiver)
            Unit
        }

        3 -> {
            (p1 as Number).toLong()
            val state = firstCapture as UpdatableAnimationState
            @Suppress("UNCHECKED_CAST")
            val block = secondCapture as (Float) -> Unit
            // The pending value is read and the state reset to 0 before block runs, so each
            // accumulated amount is delivered once. For example, with a state of 12.5, block
            // receives 12.5 and the next frame starts from 0.
            val value = state.value
            state.value = 0f
            block(value)
            Unit
        }

        4 -> invoke(p1 as DisposableEffectScope)

        5 -> invoke(p1 as DisposableEffectScope)

        // The listener runs only when the new value differs from the captured one. TextFieldValue
        // equality compares text, selection and composition, so an identical value produces no
        // callback.
        6 -> {
            val newValue = p1 as TextFieldValue
            val oldValue = firstCapture as TextFieldValue
            if (oldValue != newValue) {
                @Suppress("UNCHECKED_CAST")
                val block = secondCapture as (TextFieldValue) -> Unit
                block(newValue)
            }
            Unit
        }

        7 -> {
            val keyEvent = p1 as KeyEvent
            val controller = firstCapture as TextFieldState
            val selectionManager = secondCapture as TextFieldSelectionManager
            // Returns true, telling the caller the key was handled, only when selection handles
            // are shown and the key cancels selection; the selection is cleared first.
            if (controller.handleState == HandleState.Selection &&
                keyEvent.cancelsTextSelection()
            ) {
                selectionManager.deselect()
                true
            } else {
                false
            }
        }

        8 -> {
            applySemantics(p1 as SemanticsPropertyReceiver)
            Unit
        }

        9 -> {
            val change = p1 as PointerInputChange
            val observer = firstCapture as MouseSelectionObserver
            // The observer gets the drag position and the captured adjustment, and the change is
            // consumed only when the observer reports it handled. Unhandled drags stay available
            // to other pointer handlers.
            val handled = observer.onDrag(
                change.position,
                secondCapture as SelectionAdjustment
            )
            if (handled) change.consume()
            Unit
        }

        10 -> {
            invoke(p1 as Throwable?)
            Unit
        }

        11 -> {
            acceptValue(p1)
            Unit
        }

        12 -> {
            val motionEvent = p1 as MotionEvent
            val interop = secondCapture as PointerInteropFilter
            // actionMasked 0 is MotionEvent.ACTION_DOWN. Only a down event decides whether the
            // filter node dispatches the rest of the gesture, depending on whether the interop
            // handler accepted it; later events are only forwarded.
            if (motionEvent.actionMasked == 0) {
                val filterNode = firstCapture as `PointerInteropFilter$pointerInputFilter$1`
                val handled = interop.onTouchEvent(motionEvent)
                filterNode.state =
                    if (handled) TouchDispatchState.Dispatching else TouchDispatchState.NotDispatching
            } else {
                interop.onTouchEvent(motionEvent)
            }
            Unit
        }

        13 -> invoke(p1 as DisposableEffectScope)

        14 -> {
            invoke(p1 as Throwable?)
            Unit
        }

        15 -> {
            invoke(p1 as Throwable?)
            Unit
        }

        16 -> {
            @Suppress("UNCHECKED_CAST")
            val onAsyncCompletion = p1 as (TypefaceResult.Immutable) -> Unit
            val resolver = firstCapture as FontFamilyResolverImpl
            val request = secondCapture as TypefaceRequest
            // The font-list adapter is tried first, and the platform adapter only when it returns
            // null. If both return null, error throws IllegalStateException. The incoming callback
            // goes to both, so an asynchronous load can report its final result later.
            resolver.fontListFontFamilyTypefaceAdapter.resolve(
                request,
                resolver.platformFontLoader,
                onAsyncCompletion,
                resolver.createDefaultTypeface
            ) ?: resolver.platformFamilyTypefaceAdapter.resolve(
                request,
                resolver.platformFontLoader,
                onAsyncCompletion,
                resolver.createDefaultTypeface
            ) ?: error("Could not load font")
        }

        17 -> {
            val finalResult = p1 as TypefaceResult
            val cache = firstCapture as TypefaceRequestCache
            val request = secondCapture as TypefaceRequest
            // Runs under the cache's lock so concurrent updates see a consistent map. A cacheable
            // result replaces any entry for the request, while a non-cacheable one removes it, so
            // no earlier entry lingers for that request.
            synchronized(cache.lock) {
                if (finalResult.cacheable) {
                    cache.resultCache.put(request, finalResult)
                } else {
                    cache.resultCache.remove(request)
                }
            }
            Unit
        }

        18 -> {
            val command = p1 as EditCommand
            val active = firstCapture as EditCommand
            val processor = secondCapture as EditProcessor
            // Builds one log line per command and marks the captured active command. The test is
            // by identity (===), so an equal but distinct command gets the blank prefix; both
            // prefixes are three characters wide.
            StringBuilders.newBuilder(if (active === command) " > " else "   ")
                .append(processor.toStringForLog(command))
                .toString()
        }

        19 -> {
            val modifier = p1 as Modifier
            val node = firstCapture as LayoutNode
            val extra = secondCapture as Modifier
            // The captured modifier is chained after the incoming one, and the combined chain
            // replaces the node's modifier.
            node.modifier = modifier.then(extra)
            Unit
        }

        20 -> invoke(p1 as DisposableEffectScope)

        21 -> {
            acceptValue(p1)
            Unit
        }

        22 -> {
            acceptValue(p1)
            Unit
        }

        23 -> {
            val db = p1 as SupportSQLiteDatabase
            val descriptor = firstCapture as DeferredStatement
            @Suppress("UNCHECKED_CAST")
            val block = secondCapture as (SupportSQLiteProgram) -> Any?
            val statement = db.compileStatement(descriptor.sql)
            val arguments = descriptor.bindArgs
            // SQLite parameters are 1-based, hence index + 1. Only null, Long, Double, String and
            // ByteArray are bound; a value of any other type matches no branch.
            for ((index, value) in arguments.withIndex()) {
                when (value) {
                    null -> statement.bindNull(index + 1)
                    is Long -> statement.bindLong(index + 1, value)
                    is Double -> statement.bindDouble(index + 1, value)
                    is String -> statement.bindString(index + 1, value)
                    is ByteArray -> statement.bindBlob(index + 1, value)
                }
            }
            // The block receives the bound statement, and its result becomes the return value of
            // invoke.
            block(statement)
        }

        24 -> {
            val manager = firstCapture as BillingManager
            val type = secondCapture as String
            // Queries product details for the captured type, with a callback that also holds the
            // manager.
            manager.queryProductDetails(type, ProductDetailsCallback(manager))
            Unit
        }

        25 -> {
            val melmod = p1 as Melmod
            val path = firstCapture as String
            val playground = secondCapture as Playground
            // Strips every occurrence of .json and then of .melmod, ignoring case, and not only as
            // a suffix. For example, /a/song.melmod.json becomes song.melmod and then song, and
            // SONG.JSON becomes SONG.
            val name = File(path).name
                .replace(".json", "", true)
                .replace(".melmod", "", true)
            // Assigns the new decoder before running the setup steps, in this order: params, icon,
            // textures.
            playground.decoder = MelmodDecoder(name, melmod)
            playground.setupParams()
            playground.loadIcon()
            playground.loadTextures()
            Unit
        }

        26 -> {
            val position = (p1 as Number).toInt()
            val adapter = firstCapture as CollidersFragmentAdapter
            val fragment = secondCapture as TabCollidersFragment
            // A collider is selected only when the adapter returns one for the position; a null
            // result is ignored.
            adapter.getAt(position)?.let { collider ->
                fragment.viewModel.onSelectCollider(collider)
            }
            Unit
        }

        27 -> {
            @Suppress("UNCHECKED_CAST")
            val points = p1 as LinkedList<PointData>
            val collider = firstCapture as ColliderData
            val viewModel = secondCapture as TabCollidersViewModel
            // Stores the new list on the collider and posts it to the points LiveData. postValue
            // may be called from a background thread; observers receive the value later on the
            // main thread.
            collider.points = points
            viewModel.playground.points.postValue(collider.points)
            Unit
        }

        28 -> {
            val collider = p1 as ColliderData
            val viewModel = firstCapture as TabCollidersViewModel
            val point = secondCapture as PointData
            // Copies the current points, or starts empty when the LiveData holds null, so the list
            // it holds is not changed in place. Removing a point that is absent changes nothing,
            // but the copy is still assigned and set.
            val points = viewModel.playground.points.value
                ?.toMutableList()
                ?: mutableListOf()
            points.remove(point)
            collider.points = points
            // setValue notifies observers synchronously and must be called on the main thread.
            viewModel.playground.points.value = points
            Unit
        }

        else -> {
            @Suppress("UNCHECKED_CAST")
            val groups = p1 as List<GroupAddons>
            val categories = ArrayList<Category>()
            val addons = ArrayList<Addon>()
            // Each group becomes one Category named after the group, with max set to its reward
            // count. Each of the group's addons is tagged with that category name before it joins
            // the combined list.
            for (group in groups) {
                val category = Category(name = group.category, max = group.rewardCount)
                categories.add(category)
                val items = group.items.toList()
                items.forEach { addon -> addon.category = category.name }
                addons.addAll(items)
            }
            val viewModel = firstCapture as SplashViewModel
            @Suppress("UNCHECKED_CAST")
            val onComplete = secondCapture as () -> Unit
            // The category insert runs first. Both lambdas passed to runAsync capture onComplete,
            // and the first also carries the view model and the collected addons.
            viewModel.runAsync(
                viewModel.database.categoryDao.insertAll(categories),
                CaptureLambda(viewModel, addons, 7, onComplete),
                CallbackLambda(5, onComplete)
            )
            Unit
        }
    }

    /**
     * Completion handler for cases 10, 14 and 15. The Throwable is never read, so the cleanup runs
     * the same way whether or not an error occurred.
     */
    fun invoke(e: Throwable?) {
        when (caseId) {
            10 -> {
                val latch = firstCapture as Latch
                @Suppress("UNCHECKED_CAST")
                val continuation = secondCapture as CancellableContinuation<Unit>
                // Removes the continuation from the latch's waiters under the latch's lock, so
                // this does not interleave with other access to awaiters.
                synchronized(latch.lock) {
                    latch.awaiters.remove(continuation)
                }
                Unit
            }

            // Case 14 unregisters through the dispatcher; case 15 removes the callback directly
            // from the frame clock's Choreographer.
            14 -> {
                val dispatcher = firstCapture as AndroidUiDispatcher
                val callback = secondCapture as Choreographer.FrameCallback
                dispatcher.removeFrameCallback(callback)
            }

            else -> {
                val frameClock = firstCapture as AndroidUiFrameClock
                val callback = secondCapture as Choreographer.FrameCallback
                frameClock.choreographer.removeFrameCallback(callback)
            }
        }
    }

    /**
     * Performs the setup of each disposable effect and returns an on-dispose result built from the
     * same captures.
     */
    fun invoke(@Suppress("UNUSED_PARAMETER") p1: DisposableEffectScope): DisposableEffectResult =
        when (caseId) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val baseTransition = firstCapture as Transition<Any?>
                @Suppress("UNCHECKED_CAST")
                val childTransition = secondCapture as Transition<Any?>
                // Registers the child on the parent transition; the returned result receives both
                // transitions.
                baseTransition.addTransition(childTransition)
                `TransitionKt$createChildTransitionInternal$1$1$invoke$$inlined$onDispose$1`(
                    baseTransition,
                    childTransition
                )
            }

            4 -> {
                val state = firstCapture as LazyItemStateHolder
                val child = secondCapture
                // Unlike the other setup branches, this one removes an entry instead of adding
                // one: the child key is dropped from composedKeys.
                state.composedKeys.remove(child)
                `LazySaveableStateHolder$SaveableStateProvider$1$invoke$$inlined$onDispose$1`(state, child)
            }

            5 -> {
                val requester = firstCapture as BringIntoViewRequester
                val handler = secondCapture as ViewRequesterModifier
                (requester as ViewRequesterImpl).modifiers.add(handler)
                `BringIntoViewRequesterKt$bringIntoViewRequester$2$1$invoke$$inlined$onDispose$1`(
                    requester,
                    handler
                )
            }

            13 -> {
                val context = firstCapture as Context
                val callbacks =
                    secondCapture as `AndroidCompositionLocals_androidKt$obtainImageVectorCache$callbacks$1$1`
                // Registration uses the application context rather than the passed context, so the
                // callbacks are tied to the application's lifetime.
                context.applicationContext.registerComponentCallbacks(callbacks)
                `AndroidCompositionLocals_androidKt$obtainImageVectorCache$1$invoke$$inlined$onDispose$1`(
                    context,
                    callbacks
                )
            }

            else -> {
                // Case 20: applies the captured provider and repositions the popup at once; the
                // returned result takes no captures.
                val popup = firstCapture as PopupLayout
                val provider = secondCapture as PopupPositionProvider
                popup.setPositionProvider(provider)
                popup.updatePosition()
                `AndroidPopup_androidKt$Popup$4$invoke$$inlined$onDispose$1`()
            }
        }

    /**
     * Value observer for cases 11, 21 and 22.
     */
    fun acceptValue(value: Any?) {
        when (caseId) {
            // value!! throws NullPointerException on null. The set capture may be null, in which
            // case only the write is recorded.
            11 -> {
                (firstCapture as ControlledComposition).recordWriteOf(value!!)
                @Suppress("UNCHECKED_CAST")
                (secondCapture as IdentityArraySet<Any>?)?.add(value)
                Unit
            }

            // Cases 21 and 22 differ only in the mapping type: a Kotlin function here, and an
            // androidx.arch Function in the else branch. Both set the mediator's value
            // synchronously, so both must run on the main thread.
            21 -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = firstCapture as MediatorLiveData<Any?>
                @Suppress("UNCHECKED_CAST")
                liveData.setValue((secondCapture as Function1<Any?, Any?>).invoke(value))
                Unit
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val liveData = firstCapture as MediatorLiveData<Any?>
                @Suppress("UNCHECKED_CAST")
                liveData.setValue((secondCapture as Function<Any?, Any?>).apply(value))
                Unit
            }
        }
    }
}
