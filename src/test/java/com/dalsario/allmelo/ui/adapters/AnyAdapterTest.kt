/*
 * Checks AnyAdapter on its own under a plain Application, so the app's own start-up does not run.
 * One test creates and binds a row for an Addon, then reads its text and its click callback; the
 * other watches the observer events that a first submitList raises.
 */
package com.dalsario.allmelo.ui.adapters

import android.app.Application
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.dalsario.allmelo.model.db.Addon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.MapDataViewHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnyAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun addonRowInflatesItsBindingShowsTheTitleAndReportsClicks() {
        val addon = Addon(id = 7, title = "Sword")
        var clicked: Addon? = null
        val adapter = AnyAdapter { clicked = it }
        adapter.submitList(listOf(addon))

        // A bare FrameLayout serves as the parent and the view type comes from the adapter, so the
        // holder the adapter picks for an Addon is the one the cast below checks.
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        val binding = (holder as MapDataViewHolder).binding
        assertEquals("Sword", binding.elementText.text.toString())
        holder.itemView.performClick()
        assertSame(addon, clicked)
    }

    @Test
    fun submittingToAnEmptyListReportsInsertions() {
        val adapter = AnyAdapter {}
        val events = mutableListOf<String>()
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                events += "inserted $positionStart+$itemCount"
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                events += "removed $positionStart+$itemCount"
            }
        })

        adapter.submitList(listOf(Addon(id = 1), Addon(id = 2)))

        // Going from empty to two items must give one insertion at 0 with count 2 and no removal;
        // asserting right after submitList expects the event to have been delivered before it
        // returned.
        assertEquals(listOf("inserted 0+2"), events)
    }
}
