/*
 * Shows editable collider points as rows with X and Y fields and a remove button, and reports
 * changes to an optional TabCollidersViewModel. Each bind puts the point on the layout and
 * attaches new X and Y listeners that write parsed numbers into the PointData. A map in each
 * holder keeps those watchers, so rebinding a recycled row removes the old ones first.
 * DiffCallback matches rows by point id.
 */
package com.dalsario.allmelo.ui.adapters

import android.annotation.SuppressLint
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsario.allmelo.databinding.ItemPointBinding
import com.dalsario.allmelo.model.playground.decoder.PointData
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel
import com.dalsario.allmelo.utils.onAfterTextChanged

/**
 * With a null viewModel, edits still change the PointData, but no removal or edit is reported.
 */
class PointsAdapter(private val viewModel: TabCollidersViewModel?) :
    ListAdapter<PointData, PointsAdapter.ViewHolder>(DiffCallback()) {

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item, viewModel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    class ViewHolder(private val binding: ItemPointBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemPointBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding)
            }
        }

        /** The text watcher that the last bind attached to each EditText. */
        private val textWatchers = HashMap<AppCompatEditText, TextWatcher>()

        /**
         * Each bind replaces the text listeners of the previous bind on the same EditText
         * instances; the FocusedTextChangeListener wrapper keeps them from reacting when text is
         * set programmatically.
         */
        fun bind(item: PointData, viewModel: TabCollidersViewModel?) {
            binding.point = item
            binding.btnRemovePoint.setOnClickListener { viewModel?.onClickRemovePoint(item) }

            binding.edtX.setupEditText(PointXEditListener(item, viewModel))

            binding.edtY.setupEditText(PointYEditListener(item, viewModel))
        }

        @SuppressLint("ClickableViewAccessibility")
        fun AppCompatEditText.setupEditText(textChange: (String) -> Unit) {
            // Without this removal a recycled holder would keep the previous point's watcher, and
            // typing would also change that old point.
            textWatchers[this]?.let { removeTextChangedListener(it) }
            // The returned watcher is stored under this EditText so the next bind can find it and
            // remove it.
            textWatchers[this] = onAfterTextChanged(FocusedTextChangeListener(this, textChange))
        }

        /**
         * Once neither field has focus, FocusedTextChangeListener stops forwarding their text
         * changes.
         */
        fun clearFocus() {
            binding.edtX.clearFocus()
            binding.edtY.clearFocus()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PointData>() {
        override fun areItemsTheSame(oldItem: PointData, newItem: PointData): Boolean {
            // Rows count as the same item when their ids match, even if x or y differ.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: PointData, newItem: PointData): Boolean {
            // Uses PointData's own equals to decide whether a row must be rebound.
            return oldItem == newItem
        }
    }
}
