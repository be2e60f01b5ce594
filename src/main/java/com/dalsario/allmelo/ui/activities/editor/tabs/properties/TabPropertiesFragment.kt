/*
 * Hosts the editor's properties tab. It inflates a data-bound layout tied to the activity-shared
 * TabPropertiesViewModel and forwards the three checkbox toggles and the two coordinate fields to
 * it. It then calls bind() so that the grab point or the hidden colliders match the current state.
 * When its view is destroyed, it clears the drawn grab position and drops the binding.
 */
package com.dalsario.allmelo.ui.activities.editor.tabs.properties

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsario.allmelo.databinding.FragmentTabPropertiesBinding
import com.dalsario.allmelo.utils.onAfterTextChanged
import unnamed.TextChangedListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TabPropertiesFragment : Fragment() {

    /**
     * sharedViewModel resolves the instance from the activity, so this tab and any other fragment
     * that asks for it share the same state.
     */
    val viewModel by sharedViewModel<TabPropertiesViewModel>()

    private var binding: FragmentTabPropertiesBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val localBinding = FragmentTabPropertiesBinding.inflate(inflater, container, false)
        binding = localBinding
        // The activity, not the fragment's view, is the lifecycle owner, so LiveData bound in the
        // layout is observed for as long as the activity is alive.
        localBinding.lifecycleOwner = requireActivity()
        localBinding.viewModel = viewModel
        return localBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the drawn grab marker when this tab's view goes away. The binding is then nulled
        // so that the destroyed view is not kept.
        viewModel.clearDrawGrabPosition()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            it.checkCanBeGrabbed.setOnCheckedChangeListener { _, isChecked -> viewModel.onCheckCanBeGrabbed(isChecked) }
            it.checkCanBurn.setOnCheckedChangeListener { _, isChecked -> viewModel.onCheckCanBurn(isChecked) }
            it.checkCanFloat.setOnCheckedChangeListener { _, isChecked -> viewModel.onCheckCanFloat(isChecked) }

            // Each coordinate field gets its own TextChangedListener, built from this fragment and
            // an index: 0 for the X field and 1 for the Y field.
            it.edtX.onAfterTextChanged(TextChangedListener(this, 0))
            it.edtY.onAfterTextChanged(TextChangedListener(this, 1))
        }

        // Runs on every view creation, so coming back to the tab redraws the grab point or hides
        // the colliders again.
        viewModel.bind()
    }
}
