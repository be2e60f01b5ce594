/*
 * Shows the item settings form, sends every name, custom category, type and category edit to the
 * activity-scoped view model, and fills the two spinners from the one-shot entry events that view
 * model posts. The observers are attached before viewModel.bind() runs, so they receive the
 * entries bind() posts. Each event carries the entry list and the value to preselect. The binding
 * exists only while the view does and is cleared in onDestroyView.
 */
package com.dalsario.allmelo.ui.activities.editor.tabs.itemsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.fragment.app.Fragment
import com.dalsario.allmelo.R
import com.dalsario.allmelo.databinding.FragmentTabItemSettingsBinding
import com.dalsario.allmelo.utils.onAfterTextChanged
import com.dalsario.allmelo.utils.onItemChange
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TabItemSettingsFragment : Fragment() {
    private val viewModel: TabItemSettingsViewModel by sharedViewModel()
    /**
     * Non-null only from onCreateView until onDestroyView, which is why later accesses use ?.
     * calls.
     */
    var binding: FragmentTabItemSettingsBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabItemSettingsBinding.inflate(inflater, container, false).apply {
            // The layout's LiveData expressions follow the activity's lifecycle, not the fragment
            // view's.
            lifecycleOwner = requireActivity()
            viewModel = this@TabItemSettingsFragment.viewModel
        }
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.edtName?.onAfterTextChanged { viewModel.onChangeName(it) }

        binding?.edtCustomCategory?.onAfterTextChanged { viewModel.onChangeCustomCategory(it) }

        binding?.spinnerType?.onItemChange { _, item ->
            viewModel.onChangeType(item.toString())
        }

        binding?.spinnerCategory?.onItemChange { _, item ->
            viewModel.onChangeCategory(item.toString())
        }


        viewModel.typeEntries.observe(viewLifecycleOwner) {
            // In the pair, first is the spinner's entry array and second is the entry to select.
            it?.getContentIfNotHandled()?.let {
                binding?.spinnerType?.run {
                    val adapter =
                        ArrayAdapter(requireActivity(), R.layout.model_spinner_item, it.first)
                    adapter.setDropDownViewResource(R.layout.model_spinner_dropdown_item)
                    this.adapter = adapter
                    // Searches for the entry equal to the wanted value and selects it; for
                    // example, entries [A, B, C] with "B" select index 1. If nothing matches, the
                    // adapter's default selection stays.
                    for (i in 0 until this.adapter.count) {
                        if (this.adapter.getItem(i) is String && this.adapter.getItem(i) == it.second) {
                            setSelection(i)
                            break
                        }
                    }
                }
            }
        }
        viewModel.categoryEntries.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let {
                binding?.spinnerCategory?.run {
                    val adapter =
                        ArrayAdapter(requireActivity(), R.layout.model_spinner_item, it.first)
                    adapter.setDropDownViewResource(R.layout.model_spinner_dropdown_item)
                    this.adapter = adapter
                    for (i in 0 until this.adapter.count) {
                        if (this.adapter.getItem(i) is String && this.adapter.getItem(i) == it.second) {
                            setSelection(i)
                            break
                        }
                    }
                }
            }
        }
        
        // Must run after both observers are registered, because it posts the entry events they
        // consume.
        viewModel.bind()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the spinner observers before the binding they write to is nulled.
        viewModel.typeEntries.removeObservers(viewLifecycleOwner)
        viewModel.categoryEntries.removeObservers(viewLifecycleOwner)

        binding = null
    }
}
