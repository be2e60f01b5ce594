/*
 * Hosts the editor's texture tab. It inflates a data-bound layout tied to the activity-shared
 * TabTextureViewModel, feeds the pixels-per-unit seek bar into it, and calls bind() so that all
 * colliders are shown while the tab is open.
 */
package com.dalsario.allmelo.ui.activities.editor.tabs.texture

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsario.allmelo.databinding.FragmentTabTextureBinding
import com.dalsario.allmelo.utils.onSeekBarChangeProgress
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TabTextureFragment : Fragment() {

    private val viewModel by sharedViewModel<TabTextureViewModel>()

    private var binding: FragmentTabTextureBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val localBinding = FragmentTabTextureBinding.inflate(inflater, container, false)
        binding = localBinding
        // LiveData in the layout follows the activity's lifecycle rather than the lifecycle of the
        // fragment's view.
        localBinding.lifecycleOwner = requireActivity()
        localBinding.viewModel = viewModel
        return localBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // The first callback passes each progress value through. The second ignores its
            // argument and asks the view model to save the changed value.
            it.seekBarPixelPerUnits.onSeekBarChangeProgress({ progress, _ -> viewModel.onChangePixelsPerUnits(progress) }, { _ -> viewModel.onChangeUpPixelPerUnit() })
        }

        viewModel.bind()
    }
}
