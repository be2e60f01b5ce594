/*
 * Shows the editing form for one collider passed in as a fragment argument. onCreateView inflates
 * the data binding and attaches a TabCollidersViewModel scoped to the activity. onViewCreated
 * stores the collider in the binding and attaches listeners to the remove button, the four numeric
 * fields and the two spinners. It then calls bindCollider, which shows or hides fields by
 * colliderIndex and notifies the view model. Scroll-to-point events from the view model move the
 * point list.
 */
package com.dalsario.allmelo.ui.activities.editor.tabs.collider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.AppCompatSpinner
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.dalsario.allmelo.R
import com.dalsario.allmelo.databinding.FragmentColliderBinding
import com.dalsario.allmelo.model.playground.decoder.ColliderData
import com.dalsario.allmelo.ui.adapters.PointsAdapter
import com.dalsario.allmelo.utils.onAfterTextChanged
import com.dalsario.allmelo.utils.onItemPositionChange
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.ColliderFieldListener
import unnamed.ItemClickListener

class ColliderFragment : Fragment() {
    private var binding: FragmentColliderBinding? = null

    /**
     * Requested with the activity as owner, so every collider fragment in the same editor activity
     * gets one shared view model.
     */
    val collidersViewModel: TabCollidersViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(
            owner = {
                ViewModelOwner.from(requireActivity())
            }
        )
    }

    /**
     * Reads through the binding, so it is null before onCreateView and after onDestroyView.
     */
    val colliderData get() = binding?.collider

    companion object {
        /**
         * The collider travels as a Parcelable under collider_key and is read back in
         * onViewCreated.
         */
        fun newInstance(colliderData: ColliderData): ColliderFragment {
            val fragment = ColliderFragment()
            val args = Bundle()
            args.putParcelable("collider_key", colliderData)
            fragment.arguments = args
            return fragment
        }

        /**
         * Fills the spinner from a string-array resource using the custom item and dropdown
         * layouts, then reports position changes to the listener.
         */
        private fun setupSpinner(
            spinner: AppCompatSpinner,
            arrayResId: Int,
            listener: ColliderFieldListener,
        ) {
            val adapter = ArrayAdapter(
                spinner.context,
                R.layout.model_spinner_item,
                spinner.context.resources.getStringArray(arrayResId)
            )
            adapter.setDropDownViewResource(R.layout.model_spinner_dropdown_item)
            spinner.adapter = adapter
            spinner.onItemPositionChange(listener)
        }
    }

    /**
     * colliderIndex picks the field set: 1 hides height and relabels width as radius; 3 hides
     * width, height, X and Y and shows the add-point button and point list; any other value shows
     * all four fields.
     */
    fun bindCollider(collider: ColliderData) {
        binding?.let {
            //Change hide and show
            it.titleHeight.isVisible = collider.colliderIndex != 1 && collider.colliderIndex != 3
            it.edtHeight.isVisible = collider.colliderIndex != 1 && collider.colliderIndex != 3

            it.titleWidth.isVisible = collider.colliderIndex != 3
            it.edtWidth.isVisible = collider.colliderIndex != 3
            it.titleX.isVisible = collider.colliderIndex != 3
            it.edtX.isVisible = collider.colliderIndex != 3
            it.titleY.isVisible = collider.colliderIndex != 3
            it.edtY.isVisible = collider.colliderIndex != 3

            it.titleWidth.text =
                if (collider.colliderIndex == 1)
                    requireContext().getString(R.string.title_radius)
                else
                    requireContext().getString(R.string.title_width)

            it.btnAddPoint.isVisible = collider.colliderIndex == 3
            it.btnAddPoint.setOnClickListener {
                collidersViewModel.addNewPoint(collider)
            }
            it.recyclerViewPoints.isVisible = collider.colliderIndex == 3
            // Only colliderIndex 3 gets a PointsAdapter; other types set it to null, so no adapter
            // from an earlier bind remains.
            it.recyclerViewPoints.adapter =
                if (collider.colliderIndex == 3) PointsAdapter(
                    it.viewModel,
                ) else null
            // Applies pending binding changes at once, so the view is updated before the view
            // model is told about the collider.
            it.executePendingBindings()
        }
        collidersViewModel.onBindCollider(collider)
    }

    private fun registerObservers() {
        // Each event's content is taken once, so a re-attached observer does not replay an old
        // scroll position.
        collidersViewModel.scrollToPointPosition.observe(viewLifecycleOwner) { event ->
            event?.getContentIfNotHandled()?.let {
                binding?.recyclerViewPoints?.layoutManager?.scrollToPosition(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentColliderBinding
            .inflate(inflater, container, false)
            .apply {
                viewModel = collidersViewModel
                // The activity, not viewLifecycleOwner, drives the layout's bindings.
                lifecycleOwner = requireActivity()
            }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView, while viewLifecycleOwner can still be read.
        collidersViewModel.scrollToPointPosition.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
        // Dropped after the view is destroyed; later binding?. calls then do nothing.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registerObservers()

        // Without this argument no listeners are attached and bindCollider is not called.
        val colliderData = arguments?.getParcelable<ColliderData>("collider_key")
        colliderData?.let {
            binding?.collider = colliderData

            binding?.btnColliderRemove?.setOnClickListener(
                ItemClickListener(
                    1,
                    this@ColliderFragment,
                    colliderData
                )
            )
            // The number passed with each ColliderFieldListener tells the fields apart: 0 X, 1 Y,
            // 2 width, 3 height, 4 type spinner, 5 material spinner.
            binding?.edtX?.onAfterTextChanged(
                ColliderFieldListener(
                    this@ColliderFragment,
                    colliderData,
                    0
                )
            )
            binding?.edtY?.onAfterTextChanged(
                ColliderFieldListener(
                    this@ColliderFragment,
                    colliderData,
                    1
                )
            )
            binding?.edtWidth?.onAfterTextChanged(
                ColliderFieldListener(
                    this@ColliderFragment,
                    colliderData,
                    2
                )
            )
            binding?.edtHeight?.onAfterTextChanged(
                ColliderFieldListener(
                    this@ColliderFragment,
                    colliderData,
                    3
                )
            )
            binding?.spinnerColliderType?.apply {
                setupSpinner(
                    this,
                    R.array.item_collider_type,
                    ColliderFieldListener(colliderData, this@ColliderFragment, 4)
                )
            }
            binding?.spinnerColliderMaterial?.apply {
                setupSpinner(
                    this,
                    R.array.item_collider_material,
                    ColliderFieldListener(colliderData, this@ColliderFragment, 5)
                )
            }
            // Bind collider at the end
            bindCollider(colliderData)
        }
    }
}
