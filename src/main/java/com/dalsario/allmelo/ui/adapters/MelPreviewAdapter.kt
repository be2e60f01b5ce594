/*
 * Shows PreviewData entries through a ListAdapter, which diffs submitted lists with DiffCallback.
 * Each row is a data-bound layout whose root reports clicks with its item. Its title view is shown
 * only when the adapter-wide showTitle flag is set.
 */
package com.dalsario.allmelo.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsario.allmelo.databinding.ItemMelPreviewBinding
import com.dalsario.allmelo.model.playground.decoder.PreviewData

class MelPreviewAdapter(
    private val showTitle: Boolean = false,
    private val onClickItem: (PreviewData) -> Unit
) : ListAdapter<PreviewData, MelPreviewAdapter.ViewHolder>(DiffCallback()) {

    class ViewHolder(
        private val binding: ItemMelPreviewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemMelPreviewBinding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding)
            }
        }

        fun bind(
            item: PreviewData,
            showTitle: Boolean,
            onClickItem: (PreviewData) -> Unit
        ) {
            binding.apply {
                this.item = item
                // The listener is set again on each bind, replacing the one left from the row's
                // earlier item.
                this.root.setOnClickListener { onClickItem(item) }
                this.titlePeview.isVisible = showTitle
                // Applies the new item immediately, so a recycled row does not keep showing the
                // previous item's values until the next frame.
                this.executePendingBindings()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, showTitle, onClickItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.from(parent)

    class DiffCallback : DiffUtil.ItemCallback<PreviewData>() {

        override fun areItemsTheSame(oldItem: PreviewData, newItem: PreviewData): Boolean {
            return oldItem.filePath == newItem.filePath
        }

        // Both checks compare only filePath, so the diff never re-binds an entry whose path is
        // unchanged, even if its other fields differ.
        override fun areContentsTheSame(oldItem: PreviewData, newItem: PreviewData): Boolean {
            return oldItem.filePath == newItem.filePath
        }
    }
}
