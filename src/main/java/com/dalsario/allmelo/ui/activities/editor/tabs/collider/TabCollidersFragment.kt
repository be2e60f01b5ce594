/*
 * Shows the colliders in a pager and links its pages to a view model shared with the host
 * activity. A page change selects and binds that page's collider. The add button asks the view
 * model for a new collider, and a position event then scrolls the pager to it. Before the view is
 * destroyed, the current page is saved in the view model, and bind() in the next onViewCreated
 * sends it back as a restore event that jumps there without animation.
 */
package com.dalsario.allmelo.ui.activities.editor.tabs.collider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.dalsario.allmelo.databinding.FragmentTabCollidersBinding
import com.dalsario.allmelo.ui.adapters.CollidersFragmentAdapter
import com.dalsario.allmelo.utils.onPageChangeCallback
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TabCollidersFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Shared with the host activity, so the saved page index and the selected collider id outlive
     * this fragment's view.
     */
    private val viewModel: TabCollidersViewModel by sharedViewModel()
    private var binding: FragmentTabCollidersBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabCollidersBinding.inflate(inflater, container, false).apply {
            setLifecycleOwner(requireActivity())
            viewModel = this@TabCollidersFragment.viewModel
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        binding?.viewPagerColliders?.let {
            // Read before the binding is cleared below; bind() replays this index when the next
            // view is created.
            viewModel.saveColliderState(it.currentItem)
        }
        super.onDestroyView()
        viewModel.scrollToColliderPosition.removeObservers(viewLifecycleOwner)
        viewModel.restoreStateEvent.removeObservers(viewLifecycleOwner)
        // The adapter was built with this fragment, so it is detached from the pager before the
        // binding is dropped.
        binding?.viewPagerColliders?.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.btnAddCollider?.setOnClickListener { viewModel.onClickAddCollider() }

        val fragmentAdapter = CollidersFragmentAdapter(this)
        binding?.viewPagerColliders?.adapter = fragmentAdapter

        // Every page change selects that page's collider (the one point edits go to and the
        // canvas draws) and rebinds the view model to it, which may start loading its points.
        binding?.viewPagerColliders?.onPageChangeCallback { position ->
            fragmentAdapter.getAt(position)?.let {
                viewModel.onSelectCollider(it)
                viewModel.onBindCollider(it)
            }
        }

        viewModel.scrollToColliderPosition.observe(viewLifecycleOwner) {
            it?.getContentIfNotHandled()?.let { index ->
                // The new list reaches the pager first; it would otherwise come with the next frame.
                binding?.executePendingBindings()
                binding?.viewPagerColliders?.setCurrentItem(index, true)
            }
        }

        viewModel.restoreStateEvent.observe(viewLifecycleOwner) {
            // Jumps without animation; a null index, as before any page was saved, is skipped by
            // ?.let.
            it?.getContentIfNotHandled()?.let { index ->
                binding?.viewPagerColliders?.setCurrentItem(index, false)
            }
        }

        viewModel.bind()
    }

}
