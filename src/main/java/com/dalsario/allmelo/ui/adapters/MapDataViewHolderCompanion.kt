/*
 * Builds a MapDataViewHolder by inflating the addon item layout with the parent's context.
 * attachToParent is false because RecyclerView adds the view itself.
 */
package com.dalsario.allmelo.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalsario.allmelo.databinding.ItemAddonBinding
import unnamed.MapDataViewHolder

object MapDataViewHolderCompanion {
    fun from(parent: ViewGroup): MapDataViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ItemAddonBinding.inflate(layoutInflater, parent, false)
        return MapDataViewHolder(binding)
    }
}
