/*
 * Shows Addon items and two kinds of native ads in one RecyclerView, followed by a single footer
 * row whose progress bar reflects isLoading. getItemViewType picks a row type from each element's
 * runtime class, onCreateViewHolder maps that type to a holder, and onBindViewHolder casts the
 * element back according to the holder. submitList diffs the held list against the new one with
 * AnyDiffCallback, replaces data, dispatches the diff and then forces a full refresh.
 */
package com.dalsario.allmelo.ui.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.nativead.NativeAd
import com.dalsario.allmelo.databinding.ItemProgressBinding
import com.dalsario.allmelo.databinding.ItemYandexNativeBinding
import com.dalsario.allmelo.model.db.Addon
import com.yandex.mobile.ads.nativeads.NativeAd as YandexNativeAd
import unnamed.AdMobViewHolder
import unnamed.MapDataViewHolder

@SuppressLint("NotifyDataSetChanged")
class AnyAdapter(private val onClickItem: (Addon) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Changing the flag re-binds only position itemCount - 1, which is always the footer because
     * itemCount is data.size + 1. Assigning the current value does nothing.
     */
    var isLoading: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                notifyItemChanged(itemCount - 1)
            }
        }

    private val data = ArrayList<Any>()

    // One extra slot at the end for the loading footer
    override fun getItemCount(): Int = data.size + 1

    /**
     * The footer position equals data.size. For example, with 3 elements, position 3 gets
     * VIEW_TYPE_PROGRESS. An element of any other class also falls back to the progress row.
     */
    override fun getItemViewType(position: Int): Int = when {
        position == data.size -> VIEW_TYPE_PROGRESS
        data[position] is Addon -> VIEW_TYPE_DATA
        data[position] is NativeAd -> VIEW_TYPE_ADMOB_NATIVE
        data[position] is YandexNativeAd -> VIEW_TYPE_YANDEX_NATIVE
        else -> VIEW_TYPE_PROGRESS
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because each holder was created for the view type that
        // getItemViewType derived from that same element's class.
        when (holder) {
            is MapDataViewHolder -> {
                holder.bind((data[position] as Addon), onClickItem)
            }
            is AdMobViewHolder -> {
                holder.bind((data[position] as NativeAd))
            }
            is YandexNativeViewHolder -> {
                holder.bind((data[position] as YandexNativeAd))
            }
            is ProgressViewHolder -> {
                // Position 0 can only be the footer when data is empty, so an empty list shows no
                // spinner even while loading.
                holder.bind(isLoading && position != 0)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DATA -> {
                MapDataViewHolderCompanion.from(parent)
            }
            VIEW_TYPE_ADMOB_NATIVE -> {
                AdMobViewHolderCompanion.from(parent)
            }
            VIEW_TYPE_YANDEX_NATIVE -> {
                YandexNativeViewHolder.from(parent)
            }
            else -> {
                ProgressViewHolder.from(parent)
            }
        }
    }

    fun submitList(list: List<Any>) {
        // AnyDiffCallback keeps data by reference, so the synchronous diff has to finish before
        // data is cleared below.
        val result = DiffUtil.calculateDiff(AnyDiffCallback(data, list))

        data.clear()
        data.addAll(list)
        result.dispatchUpdatesTo(this)
        // This re-binds every row, including the footer, whatever the dispatched diff reported.
        notifyDataSetChanged()
    }

    class ProgressViewHolder private constructor(private val binding: ItemProgressBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ProgressViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemProgressBinding.inflate(layoutInflater, parent, false)

                return ProgressViewHolder(binding)
            }
        }

        fun bind(isLoading: Boolean) {
            binding.progressBar.isVisible = isLoading
        }
    }

    class YandexNativeViewHolder(private val binding: ItemYandexNativeBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): YandexNativeViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ItemYandexNativeBinding.inflate(layoutInflater, parent, false)

                return YandexNativeViewHolder(binding)
            }
        }

        /**
         * Takes the title from the ad's assets and passes the whole ad to imgView through setAd.
         */
        fun bind(item: YandexNativeAd) {
            binding.tvTitle.text = item.adAssets.title
            binding.imgView.setAd(item)
        }
    }

    inner class AnyDiffCallback(
        private val oldList: List<Any>,
        private val newList: List<Any>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        /**
         * Addons match by id, AdMob ads by headline plus call to action, and Yandex ads by title
         * plus call to action.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            if (oldItem is Addon && newItem is Addon)
                return oldItem.id == newItem.id
            if (oldItem is NativeAd && newItem is NativeAd)
                return (oldItem.headline == newItem.headline &&
                        oldItem.callToAction == newItem.callToAction)
            if (oldItem is YandexNativeAd && newItem is YandexNativeAd)
                return (oldItem.adAssets.title == newItem.adAssets.title &&
                        oldItem.adAssets.callToAction == newItem.adAssets.callToAction)
            return true
        }

        /**
         * Addons count as unchanged when resource is equal. AdMob ads compare body and icon URI; a
         * missing icon on both sides is equal through the safe calls. Yandex ads compare body and
         * title.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            if (oldItem is Addon && newItem is Addon) {
                return oldItem.resource == newItem.resource
            } else if (oldItem is NativeAd && newItem is NativeAd) {
                return (oldItem.body == newItem.body) && (oldItem.icon?.uri == newItem.icon?.uri)
            } else if (oldItem is YandexNativeAd && newItem is YandexNativeAd) {
                return (oldItem.adAssets.body == newItem.adAssets.body) && (oldItem.adAssets.title == newItem.adAssets.title)
            }

            return true
        }
    }

    companion object {
        /**
         * The values only need to be distinct, since onCreateViewHolder sends any unmatched type
         * to ProgressViewHolder.
         */
        private const val VIEW_TYPE_PROGRESS = 1
        private const val VIEW_TYPE_DATA = 2
        private const val VIEW_TYPE_ADMOB_NATIVE = 3
        private const val VIEW_TYPE_YANDEX_NATIVE = 4
    }
}
