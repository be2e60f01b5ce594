/*
 * Robolectric tests of the collider editor tab, each hosted in a bare FragmentActivity given the
 * app theme. The first starts Koin, adds a ColliderFragment built from one ColliderData with
 * commitNow and reads its views at once. The second skips the fragment, builds a PointsAdapter row
 * by hand and binds it to two points in turn, as a recycled row would be.
 */
package com.dalsario.allmelo.ui.activities.editor.tabs.collider

import android.app.Application
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.Spinner
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.dalsario.allmelo.R
import com.dalsario.allmelo.di.dataSourceModule
import com.dalsario.allmelo.di.localModule
import com.dalsario.allmelo.di.managersModule
import com.dalsario.allmelo.di.remoteModule
import com.dalsario.allmelo.di.viewModelModule
import com.dalsario.allmelo.model.playground.decoder.ColliderData
import com.dalsario.allmelo.model.playground.decoder.PointData
import com.dalsario.allmelo.ui.adapters.PointsAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the manifest's, so nothing starts Koin on its own; the test that
 * needs it starts Koin itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ColliderFragmentTest {

    /**
     * startKoin fails while a context is still running, so each test ends by stopping it.
     */
    @After
    fun stop() = stopKoin()

    /** The binding runs while the view is created, before the fragment fills the spinners. */
    @Test
    fun polygonColliderPageShowsItsPointsAndMaterial() {
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(dataSourceModule, localModule, remoteModule, managersModule, viewModelModule)
        }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        // Set before setup() runs onCreate, so the views inflated later resolve the app's theme
        // attributes.
        controller.get().setTheme(R.style.Theme_App)
        val activity = controller.setup().get()
        // The fragment is added by container id, so the container needs one.
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val collider = ColliderData(id = 1, colliderIndex = 3, points = mutableListOf(PointData(0, 1.0, 2.0)))

        val fragment = ColliderFragment.newInstance(collider)
        // commitNow makes the fragment's view exist before requireView reads it on the next line.
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()

        val view = fragment.requireView()
        assertTrue(view.findViewById<RecyclerView>(R.id.recycler_view_points).adapter is PointsAdapter)
        assertEquals(View.GONE, view.findViewById<View>(R.id.edt_x).visibility)
        assertEquals(6, view.findViewById<Spinner>(R.id.spinner_collider_material).selectedItemPosition)
    }

    @Test
    fun aRecycledPointRowWritesTypedTextOnlyIntoThePointItNowShows() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.Theme_App)
        val container = FrameLayout(controller.setup().get()).also { controller.get().setContentView(it) }
        val earlier = PointData(0, 1.0, 2.0)
        val current = PointData(1, 3.0, 4.0)
        // Made straight from the adapter with no list; the container is only the parent it
        // inflates into.
        val holder = PointsAdapter(null).onCreateViewHolder(container, 0)
        container.addView(holder.itemView)

        // Binding twice is what recycling does: the row first shows earlier, then current, and
        // from then on must write only into current.
        holder.bind(earlier, null)
        holder.bind(current, null)
        holder.itemView.findViewById<EditText>(R.id.edt_x).apply { requestFocus(); setText("5") }
        // Typing "5" leaves earlier.x at 1.0 and turns current.x from 3.0 into 5.0.
        assertEquals(listOf(1.0, 5.0), listOf(earlier.x, current.x))
    }
}
