/*
 * Provides a base fragment that debounces clicks and turns view-model events into navigation,
 * activity titles and snackbars. Subclasses call registerBaseObservers with their
 * BaseFragmentViewModel only after the view exists, because every observer is bound to
 * viewLifecycleOwner. clearBaseObservers removes the observers from the view-model streams.
 * Billing state changes are forwarded to the overridable onUpdatedBillingState hook.
 */
package com.dalsario.allmelo.ui.fragments

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.ui.BaseFragmentViewModel
import com.dalsario.allmelo.utils.showSnackBar

open class BaseFragment : Fragment() {

    /**
     * Starts at creation time, so a click within 300 ms of construction is ignored. It is exposed
     * as a plain field for Java callers.
     */
    @JvmField
    var lastClickTime: Long = System.currentTimeMillis()

    // Runs the action only if more than the threshold has passed since the last accepted click
    fun hasSingleClick(onAction: (Unit) -> Unit) {
        val threshold = 300L

        // The comparison is strictly greater. With the last click at 1000 ms, a click at 1300 is
        // dropped, while one at 1301 runs and becomes the new reference.
        if (System.currentTimeMillis() - lastClickTime > threshold) {
            lastClickTime = System.currentTimeMillis()
            onAction(Unit)
        }
    }

    fun registerBaseObservers(viewModel: BaseFragmentViewModel) {
        // Each billing event with content calls the hook, which does nothing unless a subclass
        // overrides it.
        BillingManager.stateChangedEvent.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.also {
                onUpdatedBillingState()
            }
        }

        viewModel.openFragment.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.also { triple ->
                findNavController().navigate(triple.first, triple.second, triple.third)
            }
        }

        viewModel.popBackFragment.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.also { pair ->
                findNavController().popBackStack(pair.first, pair.second)
            }
        }

        viewModel.titleEvent.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.also { title ->
                when {
                    // An Int is read as a string resource id; a value of any other type leaves the
                    // title unchanged.
                    title is Int -> requireActivity().title = getString(title)
                    title is String -> requireActivity().title = title
                }
            }
        }

        viewModel.showMessageEvent.observe(viewLifecycleOwner) { event ->
            event?.contentIfNotHandled?.also { pair ->
                when {
                    pair.first is Int -> {
                        // The snackbar is skipped when the view is gone.
                        view?.apply {
                            showSnackBar(
                                getString(pair.first as Int),
                                pair.second
                            )
                        }
                    }
                    pair.first is String -> {
                        view?.apply {
                            showSnackBar(
                                pair.first as String,
                                pair.second
                            )
                        }
                    }
                }
            }
        }
    }

    open fun onUpdatedBillingState() {}

    fun clearBaseObservers(viewModel: BaseFragmentViewModel) {
        viewModel.openFragment.removeObservers(viewLifecycleOwner)
        viewModel.popBackFragment.removeObservers(viewLifecycleOwner)
        viewModel.titleEvent.removeObservers(viewLifecycleOwner)
        viewModel.showMessageEvent.removeObservers(viewLifecycleOwner)
        viewModel.clearFocusEvent.removeObservers(viewLifecycleOwner)
    }
}
