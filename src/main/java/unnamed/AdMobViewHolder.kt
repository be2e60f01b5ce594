/*
 * Shows one native ad in a recycler row by putting its headline and icon URI into the binding and
 * handing the ad itself to the container view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import com.dalsario.allmelo.databinding.ItemAdMobBinding
import com.google.android.gms.ads.nativead.NativeAd

class AdMobViewHolder(val binding: ItemAdMobBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(ad: NativeAd) {
        binding.title = ad.headline
        // An ad with no icon, or an icon with no URI, leaves imageUrl null.
        binding.imageUrl = ad.icon?.uri?.toString()
        binding.adContainer.setNativeAd(ad)
        binding.executePendingBindings()
    }

    companion object

}
