package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.dalsario.allmelo.databinding.ItemAdMobBinding

/**
 * The item's root view backs this holder, and the binding stays reachable.
 */
class AdMobViewHolder(val binding: ItemAdMobBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object

}
