/*
 * Feeds a ViewPager2 with one ColliderFragment per ColliderData in a linked list. Each item's id
 * serves as its stable item id, and containsItem checks the current list so the pager can tell
 * which kept fragments still have an item. submitList diffs the new data against the held list,
 * swaps the contents and dispatches the changes.
 */
package com.dalsario.allmelo.ui.adapters

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dalsario.allmelo.model.playground.decoder.ColliderData
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.ColliderFragment
import java.util.LinkedList

class CollidersFragmentAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private val items = LinkedList<ColliderData>()

    override fun containsItem(itemId: Long): Boolean {
        return items.any { it.id.toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment {
        return ColliderFragment.newInstance(items[position])
    }

    fun getAt(position: Int): ColliderData? {
        // Returns null instead of throwing for an empty list or an out-of-range index. For
        // example, position 3 with 3 items gives null.
        if (items.isNotEmpty() && position >= 0 && position <= items.lastIndex)
            return items[position]
        return null
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(data: List<ColliderData>?) {
        // A null list is ignored and the current pages stay as they are.
        if (data == null) return

        // DiffCallback keeps a reference to items, so the diff must be computed before the list is
        // cleared.
        val result = DiffUtil.calculateDiff(DiffCallback(items, data))

        items.clear()
        items.addAll(data)
        result.dispatchUpdatesTo(this)
    }

    class DiffCallback(
        private val oldList: List<ColliderData>,
        private val newList: List<ColliderData>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = oldList.size

        override fun getNewListSize(): Int = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            // Matching by id keeps the same fragment for a collider when it moves in the list.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val oldItem = oldList[oldItemPosition]
            val newItem = newList[newItemPosition]

            return (oldItem == newItem)
        }
    }
}
