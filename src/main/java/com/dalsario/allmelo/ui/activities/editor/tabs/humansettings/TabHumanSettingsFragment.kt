/*
 * Shows the human settings tab: a data-bound layout whose expressions read the view model shared
 * with the activity, a checkbox that forwards its state to that view model, and two color-pick
 * events that open a color dialog. Each event carries a dialog title and a starting color, and the
 * picked color goes back through the matching view model setter. Both event observers and the
 * binding are dropped when the view is destroyed.
 */
package com.dalsario.allmelo.ui.activities.editor.tabs.humansettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsario.allmelo.databinding.FragmentTabHumanSettingsBinding
import com.dalsario.allmelo.ui.dialogs.ColorPickerDialog
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TabHumanSettingsFragment() : Fragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    var binding: FragmentTabHumanSettingsBinding? = null
    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so other fragments of that
     * activity receive the same object.
     */
    private val viewModel: TabHumanSettingsViewModel by sharedViewModel()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabHumanSettingsBinding
            .inflate(inflater, container, false)
            .apply { viewModel = this@TabHumanSettingsFragment.viewModel }
        // LiveData used by the layout's binding expressions is observed under the activity's
        // lifecycle, not the fragment view's.
        binding?.lifecycleOwner = requireActivity()

        // The non-null assertion holds because binding was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both event observers are detached here, and the next onViewCreated registers fresh ones.
        viewModel.getChangeEyeLidColorEvent().removeObservers(viewLifecycleOwner)
        viewModel.getChangeBloodColorEvent().removeObservers(viewLifecycleOwner)
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.checkCanBeGrabbed?.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onChangeCanBlink(isChecked)
        }
        viewModel.getChangeEyeLidColorEvent().observe(viewLifecycleOwner) {
            // The dialog opens only when getContentIfNotHandled returns content, and a null
            // LiveData value does nothing.
            it?.getContentIfNotHandled()?.let { pair ->
                val (title, initialColor) = pair
                pickColor(title, initialColor) { color -> viewModel.onChangeEyedColor(color) }
            }
        }
        viewModel.getChangeBloodColorEvent().observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { pair ->
                val (title, initialColor) = pair
                pickColor(title, initialColor) { color -> viewModel.onChangeBloodColor(color) }
            }
        }
        // As the other tabs do: this tab's drawing mode (no colliders) replaces the last tab's.
        viewModel.bind()
    }

    /**
     * The picked color goes to onColorPicked, which each caller maps to its own view model setter.
     */
    private fun pickColor(title: String, initialColor: Int, onColorPicked: (Int) -> Unit) {
        val dialog = ColorPickerDialog(requireActivity(), title, onColorPicked)
        // show() runs onCreate, which makes the picker that setInitialColor sets.
        dialog.show()
        dialog.setInitialColor(initialColor)
    }
}
