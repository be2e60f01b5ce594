/*
 * Builds an AdMobViewHolder by inflating the ad item layout with the parent's context, unattached,
 * because RecyclerView adds item views itself.
 */
package com.dalsario.allmelo.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalsario.allmelo.databinding.ItemAdMobBinding
import unnamed.AdMobViewHolder

object AdMobViewHolderCompanion {
    fun from(parent: ViewGroup): AdMobViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemAdMobBinding.inflate(layoutInflater, parent, false)
        return AdMobViewHolder(binding)
    }
}
