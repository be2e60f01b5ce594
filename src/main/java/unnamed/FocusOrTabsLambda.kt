/*
 * Serves as one of two callbacks, chosen by kind: kind 0 reacts to a text field's focus change,
 * and any other kind reacts to a change in a tabs layout's dynamic-height flag. All constructor
 * slots are untyped, and each branch casts them to its own types. A caller must therefore fill the
 * slots in the order the chosen branch reads them, or invoke fails with a ClassCastException. The
 * focus branch acts only on a real focus change, and the tabs branch rebinds only when the flag
 * differs.
 */
package unnamed

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.bringSelectionEndIntoView
import androidx.compose.foundation.text.notifyTextInputServiceOnFocusChange
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.DivBinder
import com.yandex.div.core.view2.divs.tabs.DivTabsBinder
import com.yandex.div.core.view2.divs.widgets.DivTabsLayout
import com.yandex.div.internal.Assert
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivTabs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class FocusOrTabsLambda(
        private val target: Any?,
        private val service: Any?,
        private val value: Any?,
        private val options: Any?,
        private val mapping: Any?,
        private val manager: Any?,
        private val scope: Any?,
        private val requester: Any?,
        private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val focusState = arg as FocusState
                target as TextFieldState
                // Nothing happens unless the reported focus differs from the stored flag, so
                // repeated events with the same focus are ignored.
                if (target.hasFocus != focusState.isFocused) {
                    target.hasFocus = focusState.isFocused
                    // A null service skips both the input-service notification and the scroll, but
                    // the deselection below still runs on focus loss.
                    service as TextInputService?
                    service?.apply {
                        value as TextFieldValue
                        options as ImeOptions
                        mapping as OffsetMapping
                        notifyTextInputServiceOnFocusChange(
                            service,
                            target,
                            value,
                            options,
                            mapping,
                        )
                        if (focusState.isFocused) {
                            // The scroll is launched only if a layout result already exists, and
                            // it runs asynchronously in the given scope rather than inside this
                            // call.
                            target.layoutResult?.let { layoutResult ->
                                scope as CoroutineScope
                                requester as BringIntoViewRequester
                                scope.launch {
                                    requester.bringSelectionEndIntoView(
                                        value,
                                        target,
                                        layoutResult,
                                        mapping,
                                    )
                                }
                            }
                        }
                    }
                    if (!focusState.isFocused) {
                        manager as TextFieldSelectionManager
                        manager.deselect()
                    }
                }
            }
            else -> {
                val isDynamicHeight = arg as Boolean
                target as DivTabsLayout
                // Rebinding runs when there is no adapter yet, since a null flag never equals a
                // Boolean, or when the adapter's flag differs from the new one.
                if (target.divTabsAdapter?.isDynamicHeight != isDynamicHeight) {
                    val tabs = service as DivTabs
                    // The selected tab comes from the pager if present, else from the clamped expression value
                    val selectedTab = target.divTabsAdapter?.pager?.currentItemIndex
                            ?: run {
                                // Without a pager, the selected tab is evaluated as a Long and
                                // narrowed to Int.
                                val longValue = tabs.selectedTab.evaluate(value as ExpressionResolver)
                                // Shifting right by 31 leaves 0 for values in 0..Int.MAX_VALUE and
                                // -1 for values in Int.MIN_VALUE..-1. Any other result means the
                                // value does not fit in an Int; for example, 3_000_000_000 shr 31
                                // is 1.
                                val high = longValue shr 31
                                if (high != 0L && high != -1L) {
                                    if (Assert.isEnabled()) {
                                        Assert.fail("Unable convert '$longValue' to Int")
                                    }
                                    // An out-of-range value is clamped by its sign: 3_000_000_000
                                    // becomes Int.MAX_VALUE and -3_000_000_000 becomes
                                    // Int.MIN_VALUE.
                                    if (longValue > 0L) Int.MAX_VALUE else Int.MIN_VALUE
                                } else {
                                    longValue.toInt()
                                }
                            }
                    // In this branch the slots named for the focus case hold the binder, binding
                    // context, div binder, state path and tab items. They are cast to those roles
                    // and passed along with the resolved tab index.
                    DivTabsBinder.b(
                            options as DivTabsBinder,
                            mapping as BindingContext,
                            tabs,
                            target,
                            manager as DivBinder,
                            scope as DivStatePath,
                            requester as List<DivTabs.Item>,
                            selectedTab
                    )
                }
            }
        }
    }
}
