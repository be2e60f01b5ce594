package com.dalsario.allmelo.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dalsario.allmelo.databinding.ItemMelWorkBinding
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.dialogs.OptionsDialog

/**
 * Shows PreviewData rows; clicks are forwarded to the callback, which the adapter never acts on
 * itself.
 */
class MelWorkAdapter(
    private val callback: OnItemCallback
) : ListAdapter<PreviewData, MelWorkAdapter.ViewHolder>(DiffCallback()) {

    /**
     * bind wires onClickDelete; a tap on the row opens the OptionsDialog, which calls onClickItem,
     * onClickDownload, onClickInstall and onClickShare.
     */
    public interface OnItemCallback {
        fun onClickItem(item: PreviewData)
        fun onClickInstall(item: PreviewData)
        fun onClickDelete(item: PreviewData)
        fun onClickShare(item: PreviewData)
        fun onClickDownload(item: PreviewData)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: MelWorkAdapter.ViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item, callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MelWorkAdapter.ViewHolder {
        return ViewHolder.from(parent)
    }

    class ViewHolder(private val binding: ItemMelWorkBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemMelWorkBinding.inflate(layoutInflater, parent, false)

                return ViewHolder(binding)
            }
        }

        /**
         * Listeners are reset on every bind so a recycled holder never reports the item it showed
         * before.
         */
        fun bind(item: PreviewData, callback: OnItemCallback) {
            binding.item = item
            binding.root.setOnClickListener { OptionsDialog(it.context, item, callback).show() }
            binding.btnDelete.setOnClickListener { callback.onClickDelete(item) }
            // Applies the binding now, not on the next frame, so a recycled row never briefly
            // shows stale data.
            binding.executePendingBindings()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PreviewData>() {
        override fun areItemsTheSame(oldItem: PreviewData, newItem: PreviewData): Boolean {
            // filePath is the row identity: two entries with the same path are treated as one item
            // by the diff.
            return oldItem.filePath == newItem.filePath
        }

        override fun areContentsTheSame(oldItem: PreviewData, newItem: PreviewData): Boolean {
            // Only key is compared, so a change to any other field with an unchanged key does not
            // rebind the row.
            return oldItem.getKey() == newItem.getKey()
        }
    }
}
