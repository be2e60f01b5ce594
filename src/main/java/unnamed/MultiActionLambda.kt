/*
 * Bundles several unrelated deferred actions into one zero-argument function object. An integer
 * kind chooses the action and four untyped slots supply its inputs. Kinds 0, 2, 3 and 4 perform
 * side effects and return Unit, kind 1 builds a lazy list item provider, and kinds 5 and 6 obtain
 * a view model. Every other kind resolves an instance from a dependency scope. Each branch casts
 * the slots to the types it expects, so the caller's slot order must match the chosen branch.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListScopeImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MovableContentStateReference
import androidx.compose.runtime.SlotReader
import androidx.compose.runtime.State
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWrapper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivActionBinder
import com.yandex.div2.DivAction
import kotlin.ranges.IntRange
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.compat.ViewModelCompat
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

internal class MultiActionLambda : () -> Any? {

    private val kind: Int
    private val first: Any?
    private val second: Any?
    private val third: Any?
    private val fourth: Any?

    constructor(
        kind: Int,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * This convenience constructor for kind 4 reorders its arguments into the slots the
     * double-click branch reads: the view first, then the binder, the binding context and the
     * actions.
     */
    constructor(
            binder: DivActionBinder,
            bindingContext: BindingContext,
            view: View,
            actions: List<DivAction>?,
    ) : this(4, view, binder, bindingContext, actions)

    override fun invoke(): Any? {
        // Any kind not listed, including negative values, falls to the final branch. That branch
        // resolves an instance of the KClass in the third slot from the Scope in the first slot.
        return when (kind) {
            // runAction returns Unit, which becomes the result for these kinds.
            0, 2, 3, 4 -> runAction()
            1 -> {
                // The first slot holds a State whose current content lambda is run against a fresh
                // scope, collecting intervals and header indexes.
                val lazyListScope = LazyListScopeImpl().apply {
                    (first as State<(LazyListScopeImpl) -> Unit>).value(this)
                }
                // The provider receives the collected intervals and headers, together with the
                // IntRange currently held by the second slot's State.
                LazyListItemProvider(
                    lazyListScope.intervals,
                    (second as State<IntRange>).value,
                    lazyListScope.headerIndexes,
                    third as LazyItemScopeImpl,
                    fourth as LazyListState
                )
            }
            6, 5 -> {
                createViewModel()
            }
            else -> (first as Scope).resolveInstance<Any?>(
                second as Qualifier?,
                third as KClass<*>,
                fourth as ParametersDefinition?,
            )
        }
    }

    private fun createViewModel(): ViewModel =
        when (kind) {
            // Kind 6 takes the view-model class as a KClass in the third slot, with the qualifier
            // second. Kind 5 takes a Java Class in the second slot, with the qualifier third, so
            // the two kinds order their slots differently.
            6 -> {
                (first as ViewModelStoreOwner).getViewModel(
                    second as Qualifier?,
                    third as KClass<ViewModel>,
                    fourth as ParametersDefinition?,
                )
            }
            else -> {
                ViewModelCompat.getViewModel(
                    first as ViewModelStoreOwner,
                    second as Class<ViewModel>,
                    third as Qualifier?,
                    fourth as ParametersDefinition?,
                )
            }
        }

    /**
     * This method is reached only for kinds 0, 2, 3 and 4, so the else branch below handles kind
     * 4.
     */
    private fun runAction() {
        when (kind) {
            3 -> {
                (first as DialogWrapper).c(
                    second as () -> Unit,
                    third as DialogProperties,
                    fourth as LayoutDirection,
                )
            }
            2 -> {
                val composer = first as ComposerImpl
                val changes = second as List<Any?>
                val reader = third as SlotReader
                val reference = fourth as MovableContentStateReference
                // Each composer field replaced here is saved first and put back in a finally
                // block, in reverse order of replacement. This restores the composer's state even
                // if the call throws.
                val savedChanges = composer.e
                try {
                    composer.e = changes
                    val savedReader = composer.G
                    val savedIndices = composer.n
                    composer.n = null
                    try {
                        composer.G = reader
                        // The movable content's body, locals and parameter come from the
                        // reference, while the reader and change list installed above stand in for
                        // the composer's own.
                        composer.l(reference.content, reference.locals, reference.parameter, true)
                    } finally {
                        composer.G = savedReader
                        composer.n = savedIndices
                    }
                } finally {
                    composer.e = savedChanges
                }
            }
            // Kind 0 detaches the three listeners in the second, third and fourth slots from the
            // view in the first slot. Each must be the listener instance that was added for its
            // removal to take effect.
            0 -> {
                (first as View).let { view ->
                    view.viewTreeObserver.removeOnScrollChangedListener(second as ViewTreeObserver.OnScrollChangedListener)
                    view.removeOnLayoutChangeListener(third as View.OnLayoutChangeListener)
                    view.removeOnAttachStateChangeListener(fourth as View.OnAttachStateChangeListener)
                }
            }
            else -> {
                // A null action list ends the call with no effect; otherwise every action runs as
                // one bulk with the double_click tag.
                val actions = fourth as List<DivAction>? ?: return
                (second as DivActionBinder).handleBulkActions(
                    third as BindingContext,
                    first as View,
                    actions,
                    "double_click"
                )
            }
        }

    }
}
