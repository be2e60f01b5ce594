package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.dalsario.allmelo.databinding.ItemAddonBinding
import com.dalsario.allmelo.model.db.Addon

/**
 * Holder of an addon row; a click on the row hands its addon to onClickItem.
 */
class MapDataViewHolder(val binding: ItemAddonBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(addon: Addon, onClickItem: (Addon) -> Unit) {
        binding.addon = addon
        // Each bind sets a new listener, so a recycled row hands over its current addon.
        binding.root.setOnClickListener(ItemClickListener(2, onClickItem, addon))
        // Applies the addon at once, so a recycled row never shows its previous addon.
        binding.executePendingBindings()
    }

    companion object

}
