/*
 * Routes one single-argument callback to one of many unrelated actions chosen by selector, casting
 * target and the argument to whatever types that selector expects. The Function1 entry
 * invoke(Any?) handles most selectors inline and forwards the rest to typed helpers, each of which
 * branches on the same selector again: 9 and 11 go to onIntChanged; 12, 14 and 28 to
 * onBooleanChanged; 18 and 19 to onVariableChanged; 20 and 21 to invoke(String); 0 and 6 to
 * invoke(Throwable?). Nothing is stored beyond the two constructor values, so target and selector
 * must match or a cast fails when the callback fires.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.DisposableSaveableStateRegistry
import androidx.compose.ui.platform.ScrollObservationScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import androidx.compose.ui.unit.Density
import androidx.datastore.core.SingleProcessDataStore
import androidx.navigation.NavDeepLink
import com.dalsario.allmelo.App
import com.dalsario.allmelo.di.dataSourceModule
import com.dalsario.allmelo.di.localModule
import com.dalsario.allmelo.di.managersModule
import com.dalsario.allmelo.di.remoteModule
import com.dalsario.allmelo.di.viewModelModule
import com.dalsario.allmelo.model.db.Addon
import com.dalsario.allmelo.model.entities.UtilsData
import com.dalsario.allmelo.model.playground.decoder.ColliderData
import com.dalsario.allmelo.model.playground.decoder.PointData
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.activities.editor.EditorActivity
import com.dalsario.allmelo.ui.activities.editor.tabs.texture.TabTextureFragment
import com.dalsario.allmelo.ui.activities.intro.IntroActivity
import com.dalsario.allmelo.ui.dialogs.MelmodListDialog
import com.dalsario.allmelo.ui.dialogs.offers.OffersViewModel
import com.dalsario.allmelo.ui.fragments.help.HelpViewModel
import com.dalsario.allmelo.ui.fragments.tab.TabFragment
import com.dalsario.allmelo.ui.fragments.tabs.TabsViewModel
import com.yandex.div.DivDataTag
import com.yandex.div.core.expression.ExpressionResolverImpl
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.core.expression.variables.GlobalVariableController
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.CompositeLogId
import com.yandex.div.core.view2.DivVisibilityActionTracker
import com.yandex.div.core.view2.divs.widgets.DivGifImageView
import com.yandex.div.core.view2.divs.widgets.DivGridLayout
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.view2.divs.widgets.DivStateLayout
import com.yandex.div.core.view2.divs.widgets.ParentScrollRestrictor
import com.yandex.div.core.widget.GridContainer
import com.yandex.div.data.Variable
import com.yandex.div.internal.Assert
import com.yandex.div.internal.drawable.ScalingDrawable
import com.yandex.div.internal.widget.EllipsizedTextView
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.Channel
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * target receives the chosen action and selector picks it; a mismatched pair is not detected at
 * construction and only throws ClassCastException on the first call.
 */
class MelmodSingleChangeListener(
    val target: Any,
    val selector: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reached only from selectors 9 and 11: 9 selects a tab in the editor activity, while 11 (or
     * any value other than 9) sets pixels per unit on the texture tab fragment.
     */
    fun onIntChanged(value: Int) {
        when (this.selector) {
            9 -> {
                (this.target as EditorActivity).viewModel.onSelectTab(value)
            }
            else -> {
                (this.target as TabTextureFragment).viewModel.onChangePixelsPerUnits(value)
            }
        }
    }

    /**
     * Reached from selectors 18 and 19; 19 (or any value other than 18) only asks the target to
     * refresh.
     */
    fun onVariableChanged(variable: Variable) {
        when (this.selector) {
            18 -> {
                val resolver = this.target as ExpressionResolverImpl
                // toList() takes a snapshot of the expressions bound to this variable name, so the
                // loop does not run over a collection that observers may change; a name with no
                // expressions does nothing.
                val expressions = resolver.varToExpressions[variable.name]?.toList()
                if (expressions != null) {
                    for (expression in expressions) {
                        // The cached evaluation is dropped before the expression's observers run,
                        // so an observer that reads the expression again does not get the value
                        // cached before the change.
                        resolver.evaluationsCache.remove(expression)
                        val observers = resolver.expressionObservers[expression]
                        if (observers != null) {
                            for (observer in observers) {
                                (observer as Function0<*>).invoke()
                            }
                        }
                    }
                }
            }
            else -> {
                (this.target as RefreshTarget).refresh()
            }
        }
    }

    /**
     * Selectors 12 and 14 act only when value is true and ignore false; 28 (or any other value)
     * installs ParentScrollRestrictor as the pager's touch-intercept listener for true and clears
     * it with null for false.
     */
    fun onBooleanChanged(value: Boolean) {
        when (this.selector) {
            12 -> {
                if (value) {
                    val activity = this.target as IntroActivity
                    activity.viewModel.savePurchase(true)
                    activity.goNext()
                    return
                }
                return
            }
            14 -> {
                if (value) {
                    val model = this.target as OffersViewModel
                    // Order: persist the purchase, post an Event to close the offers dialog, then
                    // mark the timer as not started.
                    model.preferences.savePurchase(true)
                    model.mutableCloseOffersDialogEvent.postValue(Event(Unit))
                    model.setTimerStarted(false)
                    return
                }
                return
            }
            else -> {
                (this.target as DivPagerView).setOnInterceptTouchEventListener(
                    if (value) ParentScrollRestrictor else null)
            }
        }
    }

    /**
     * Fans a changed variable name out to every observer the controller holds: selector 20 reads
     * them from DivVariableController, and 21 (or any other value) from GlobalVariableController;
     * each observer is cast to a one-argument function and called with the name in iteration
     * order.
     */
    fun invoke(variableName: String) {
        when (this.selector) {
            20 -> {
                for (observer in (this.target as DivVariableController).g) {
                    (observer as Function1<String, Any?>).invoke(variableName)
                }
            }
            else -> {
                for (observer in (this.target as GlobalVariableController).f) {
                    (observer as Function1<String, Any?>).invoke(variableName)
                }
            }
        }
    }

    /**
     * Returns Unit for most selectors; 7, 22 and 24 return a Boolean, and 2 returns the
     * DisposableEffectResult built by onDispose, so each caller must expect the type its selector
     * produces.
     */
    override fun invoke(p1: Any?): Any? {
        // Any selector not listed below, including negative values, falls through to setting the
        // ellipsis text on an EllipsizedTextView.
        when (this.selector) {
            // Selectors 0 and 6 share the Throwable? overload, which branches again: 0 cancels a
            // held continuation and 6 finishes a data store.
            0 -> {
                this.invoke(p1 as Throwable?)
                return Unit
            }
            1 -> {
                (this.target as AndroidComposeViewAccessibilityDelegateCompat)
                    .sendScrollEventIfNeeded(p1 as ScrollObservationScope)
                return Unit
            }
            2 -> {
                val registry = this.target as DisposableSaveableStateRegistry
                // The registry is disposed only when the effect is disposed, not when this lambda
                // runs.
                return (p1 as DisposableEffectScope).onDispose {
                    registry.dispose()
                }
            }
            // trySend returns at once without suspending, and its result is not checked.
            3 -> {
                (this.target as Channel<Unit>).trySend(Unit)
                return Unit
            }
            4 -> {
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.role = this.target as Role
                return Unit
            }
            5 -> {
                (this.target as LayoutNode).density = p1 as Density
                return Unit
            }
            6 -> {
                this.invoke(p1 as Throwable?)
                return Unit
            }
            7 -> {
                // Predicate that is true for a name the deep link does not declare among its
                // arguments; for example, with arguments id and tab, "page" gives true and "id"
                // gives false.
                return !(this.target as NavDeepLink)
                        .argumentsNames.contains(p1 as String)
            }
            8 -> {
                // Configures a Koin application: binds the App as the Android context, then
                // registers the five modules in the listed order.
                val application = p1 as KoinApplication
                application.androidContext(this.target as App)
                application.modules(listOf(
                    localModule,
                    remoteModule,
                    dataSourceModule,
                    managersModule,
                    viewModelModule
                ))
                return Unit
            }
            9 -> {
                this.onIntChanged((p1 as Number).toInt())
                return Unit
            }
            10 -> {
                // Copies the target point's coordinates onto the first point in the collider that
                // has the same id; a null list or no matching id changes nothing. For example, a
                // target with id 3 at (5, 7) checked against ids 1, 3, 3 moves only the first id-3
                // point to (5, 7).
                val collider = p1 as ColliderData
                val points = collider.points
                if (points != null) {
                    val point = this.target as PointData
                    val iterator = points.iterator()
                    var match: PointData? = null
                    while (true) {
                        if (!iterator.hasNext()) {
                            // The reset is needed because match still holds the last element
                            // checked, which did not match; without it, that point would be moved.
                            match = null
                            break
                        }
                        match = iterator.next()
                        if (match.id == point.id) {
                            break
                        }
                    }
                    if (match != null) {
                        match.x = point.x
                        match.y = point.y
                    }
                }
                return Unit
            }
            11 -> {
                this.onIntChanged((p1 as Number).toInt())
                return Unit
            }
            12 -> {
                this.onBooleanChanged(p1 as Boolean)
                return Unit
            }
            13 -> {
                val previewData = p1 as PreviewData
                val dialog = this.target as MelmodListDialog
                dialog.onChangeSingle.invoke(previewData.filePath)
                dialog.dismiss()
                return Unit
            }
            14 -> {
                this.onBooleanChanged(p1 as Boolean)
                return Unit
            }
            15 -> {
                (this.target as HelpViewModel).tutorialItemsData.postValue((p1 as UtilsData).tutorial)
                return Unit
            }
            16 -> {
                val addon = p1 as Addon
                val fragment = this.target as TabFragment
                // Hands hasShowInterstitial a PermissionAction built from code 21, this fragment
                // and the addon, instead of acting on the addon directly.
                fragment.hasShowInterstitial(PermissionAction(21, fragment, addon))
                return Unit
            }
            17 -> {
                // The list is wrapped in an Event before posting, just as the offers dialog's
                // close signal is.
                val list = p1 as List<*>
                (this.target as TabsViewModel).tabsLiveData.postValue(Event(list))
                return Unit
            }
            18 -> {
                this.onVariableChanged(p1 as Variable)
                return Unit
            }
            19 -> {
                this.onVariableChanged(p1 as Variable)
                return Unit
            }
            20 -> {
                this.invoke(p1 as String)
                return Unit
            }
            21 -> {
                this.invoke(p1 as String)
                return Unit
            }
            22 -> {
                val compositeLogId = p1 as CompositeLogId
                // Predicate that is true only when the log id's dataTag equals the id of the
                // target tag.
                return compositeLogId.dataTag == (this.target as DivDataTag).id
            }
            23 -> {
                // The incoming map is used only as the token argument; nothing is read from it.
                val emptyToken = p1 as Map<*, *>
                (this.target as DivVisibilityActionTracker).c.removeCallbacksAndMessages(emptyToken)
                return Unit
            }
            24 -> {
                // View visitor: a DivStateLayout with a non-null path is stored in the target map
                // under that path, where a later view with an equal path replaces the earlier one,
                // and yields false. A state layout without a path also yields false, and every
                // other view yields true.
                val view = p1 as View
                if (view is DivStateLayout) {
                    val path = view.path
                    if (path != null) {
                        (this.target as MutableMap<DivStatePath, View>).put(path, view)
                    }
                    return false
                }
                return true
            }
            25 -> {
                val bitmap = p1 as Bitmap
                (this.target as ScalingDrawable).setBitmap(bitmap)
                return Unit
            }
            26 -> {
                val drawable = p1 as Drawable?
                val imageView = this.target as DivGifImageView
                // The placeholder is applied only while the view shows neither a loaded image nor
                // a preview, so a late placeholder does not cover them; a null drawable is passed
                // through as it is.
                if (!imageView.isImageLoaded() && !imageView.isImagePreview()) {
                    imageView.setPlaceholder(drawable)
                }
                return Unit
            }
            27 -> {
                // Any Number is widened to Long so that the range check below covers it.
                val longValue = (p1 as Number).toLong()
                val container: GridContainer = this.target as DivGridLayout
                // Values outside the Int range are clamped to Int.MAX_VALUE / Int.MIN_VALUE
                val high = longValue shr 31
                val columnCount: Int
                // shr 31 gives 0 for 0..Int.MAX_VALUE and -1 for Int.MIN_VALUE..-1, so any other
                // result means the value does not fit in an Int. For example, 3_000_000_000 shr 31
                // is 1, which gives Int.MAX_VALUE, while -5 shr 31 is -1, so -5 is kept.
                if (high != 0L && high != -1L) {
                    // The failure is reported only when assertions are enabled; in either case
                    // execution continues with the clamped value.
                    if (Assert.isEnabled()) {
                        AssertMessages.fail("Unable convert '", longValue, "' to Int")
                    }
                    columnCount = if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                } else {
                    columnCount = longValue.toInt()
                }
                container.setColumnCount(columnCount)
                return Unit
            }
            28 -> {
                this.onBooleanChanged(p1 as Boolean)
                return Unit
            }
            else -> {
                (this.target as EllipsizedTextView).setEllipsis(p1 as CharSequence)
                return Unit
            }
        }
    }

    /**
     * Handles selectors 0 and 6; cause may be null.
     */
    fun invoke(cause: Throwable?) {
        when (this.selector) {
            0 -> {
                val holder = this.target as ContinuationHolder
                val continuation = holder.continuation
                if (continuation != null) {
                    // The continuation is cancelled with the given cause and then the holder's
                    // reference is cleared, so a second call finds null and cancels nothing.
                    continuation.cancel(cause)
                }
                holder.continuation = null
            }
            else -> {
                // A non-null cause is wrapped in FailedResult and assigned to the store's h.value;
                // a null cause leaves it unchanged.
                if (cause != null) {
                    (this.target as SingleProcessDataStore<Any?>).h.value = FailedResult(cause)
                }
                val companion = SingleProcessDataStore.Companion
                val lock = companion.activeFilesLock
                val store = this.target as SingleProcessDataStore<*>
                // The store's file path is removed from the shared activeFiles collection whether
                // or not there was a cause; holding activeFilesLock keeps concurrent changes to
                // that collection from interleaving.
                synchronized(lock) {
                    companion.activeFiles.remove(store.a().absolutePath)
                }
            }
        }
    }
}
