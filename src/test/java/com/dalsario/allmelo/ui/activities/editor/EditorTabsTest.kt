/*
 * Runs the editor end to end inside the app. Each test opens EditorActivity on a template or a
 * saved work and edits through views or through the tab view models taken from Koin. It then saves
 * into the works folder and reopens the file to check the edit survived. The Koin Playground holds
 * the session's state, so checks read its decoder, live data and events. Before each test the io
 * scheduler becomes a trampoline and image read permission is granted; after each, Koin stops and
 * the Rx hooks reset. The looper is advanced by time, since the editor polls and its layout needs
 * frames.
 */
package com.dalsario.allmelo.ui.activities.editor

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.ads.admob.AppOpenAdMobLoader
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel
import com.dalsario.allmelo.ui.activities.editor.tabs.properties.TabPropertiesViewModel
import com.dalsario.allmelo.ui.activities.editor.tabs.texture.TabTextureViewModel
import com.dalsario.allmelo.ui.activities.main.MainActivity
import com.dalsario.allmelo.ui.dialogs.InfoSavedDialog
import com.flask.colorpicker.ColorPickerView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

/**
 * Each editor session is an EditorActivity of the app; its tab view models come from the app's
 * Koin and share its one Playground. Work that the app runs on the io thread runs at once here.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorTabsTest {

    /**
     * Read on each access, because every test's application starts a new Koin.
     */
    private val koin get() = GlobalContext.get()
    /**
     * Set by open. open checks whether it was ever set before tearing down an earlier session.
     */
    private lateinit var session: ActivityController<EditorActivity>
    private val playground get() = koin.get<Playground>()
    /**
     * Saves land in this folder, and save returns the newest file in it.
     */
    private val works get() = koin.get<ResourceManager>().worksFolder

    @Before
    fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
    }

    @After
    fun stop() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    // Long enough for a frame, which runs the layout's bindings and spinner selections.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Takes the view model scoped to the current session's activity, so calls on it act on the
     * editor being shown.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> vm(): T =
        koin.getViewModel(owner = { ViewModelOwner.from(session.get()) })

    /** Starts an editor session on [path]; the previous session, if any, ends first. */
    private fun open(path: String, fromWork: Boolean = false) {
        // Pause, stop and destroy run in lifecycle order, so the old editor is gone before the new
        // one starts on the same Playground.
        if (::session.isInitialized) session.pause().stop().destroy()
        val context = RuntimeEnvironment.getApplication()
        session = Robolectric.buildActivity(EditorActivity::class.java, EditorActivity.getLaunchIntent(context, path, fromWork, null))
        // setup runs the activity through create, start and resume and makes it visible.
        session.setup()
        // The first tab opens once the mod is loaded (the editor polls for it every 100 ms).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
    }

    /** Switches to a tab through the tab strip and gives its fragment. */
    private fun tab(id: Int): Fragment {
        session.get().findViewById<View>(id).performClick()
        idle()
        // The current tab is the primary navigation fragment of the tab host, the one the click
        // navigated to.
        return session.get().supportFragmentManager.findFragmentById(R.id.nav_host_tabs)!!.childFragmentManager.primaryNavigationFragment!!
    }

    private fun save(): File {
        session.get().findViewById<View>(R.id.btn_save).performClick()
        idle()
        return works.listFiles()!!.maxByOrNull { it.lastModified() }!!
    }

    /** Answers the image picker the editor opened with a picture of [color], as a file:// or (as pickers give) a content:// Uri. */
    private fun pick(color: Int, content: Boolean = false) {
        // The picker is the last activity started for a result. Its intent is answered below with
        // RESULT_OK and the picture's Uri.
        val editor = shadowOf(session.get())
        // The app-open ad stays blocked while the app is away in the picker.
        assertTrue(AppOpenAdMobLoader.isBlocked)
        val picked = File(png(color))
        // The content Uri uses the app's FileProvider authority, which is the package name plus
        // .provider.
        val uri = if (content) FileProvider.getUriForFile(session.get(), "${session.get().packageName}.provider", picked) else Uri.fromFile(picked)
        editor.receiveResult(editor.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
        // Once the result is handled, the block is lifted again.
        assertFalse(AppOpenAdMobLoader.isBlocked)
    }

    /**
     * Each call overwrites the same picked.png with an 8 by 8 picture of one colour.
     */
    private fun png(color: Int) = File(RuntimeEnvironment.getApplication().filesDir, "picked.png").apply {
        outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }.path

    @Test
    fun theEditorTabListsTheTemplatesAndATapOpensOneInTheEditor() {
        // Starts from the main screen and opens the editor entry, which lists the templates in two
        // lists.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.nav_fragment_editor).performClick()
        idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val editorTab = host.childFragmentManager.primaryNavigationFragment!!.requireView()
        val miscs = editorTab.findViewById<RecyclerView>(R.id.recycler_view_misc)
        val livings = editorTab.findViewById<RecyclerView>(R.id.recycler_view_living)
        // Two templates each in the misc and living lists.
        assertEquals(2, miscs.adapter!!.itemCount)
        assertEquals(2, livings.adapter!!.itemCount)

        livings.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // The template opens for a result, with its asset path under mods/living/ in the
        // intent_path_key_mel extra.
        val opened = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(EditorActivity::class.java.name, opened.component!!.className)
        assertTrue(opened.getStringExtra("intent_path_key_mel")!!.startsWith("mods/living/"))
    }

    @Test
    fun aTemplateOpensOnItemSettingsAndTheTabsSwitch() {
        open("mods/miscs/Box.melmod")
        val editor = session.get()
        val nav = editor.binding.navHostTabs.findNavController()
        assertTrue(editor.binding.tabItemSettings.isChecked)
        assertEquals(R.id.nav_fragment_tab_item_settings, nav.currentDestination!!.id)
        // The tab shown before the mod loaded is replaced by one bound to it, not stacked under it.
        assertNull(nav.previousBackStackEntry)
        // The name field shows BOX for Box.melmod.
        assertEquals("BOX", tab(R.id.tab_item_settings).requireView().findViewById<TextView>(R.id.edt_name).text.toString())

        tab(R.id.tab_colliders)
        assertEquals(R.id.nav_fragment_tab_colliders, nav.currentDestination!!.id)
        assertTrue(editor.binding.tabColliders.isChecked)
        assertFalse(editor.binding.tabItemSettings.isChecked)
    }

    @Test
    fun itemSettingsAndIconAreSavedAndReopened() {
        open("mods/miscs/Box.melmod")
        val view = tab(R.id.tab_item_settings).requireView()
        val type = view.findViewById<Spinner>(R.id.spinner_type)
        val category = view.findViewById<Spinner>(R.id.spinner_category)
        // Box starts as a Misc item in category Other. Changing the type below rebuilds the
        // category list.
        assertEquals("Misc", type.selectedItem)
        assertEquals("Other", category.selectedItem)

        view.findViewById<TextView>(R.id.edt_name).text = "Crate"
        // Index 1 of the type spinner is Melee Weapons, whose first category is Blades.
        type.setSelection(1)
        idle()
        // The categories follow the type; picking "Custom" shows the custom category field.
        assertEquals("Melee Weapons", playground.decoder!!.type)
        assertEquals("Blades", category.adapter.getItem(0))
        // Index 3 of the Melee Weapons categories is Custom, as the reopen check confirms.
        category.setSelection(3)
        idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.edt_custom_category).visibility)
        view.findViewById<TextView>(R.id.edt_custom_category).text = "Crates"
        // Changing the icon opens the image picker, which is answered with a blue picture through
        // a content Uri.
        view.findViewById<View>(R.id.tv_change_icon).performClick()
        idle()
        pick(Color.BLUE, content = true)

        val work = save()
        // The saved file is named from the edited name, upper-cased: Crate becomes CRATE.melmod.
        assertEquals("CRATE.melmod", work.name)
        open(work.path, fromWork = true)
        val decoder = playground.decoder!!
        assertEquals("Melee Weapons", decoder.type)
        assertEquals("Custom", decoder.category)
        assertEquals("Crates", decoder.customCategory)
        // The picture was 8 by 8 but the icon is read at (50, 50), so it is stored larger than
        // picked.
        assertEquals(Color.BLUE, decoder.icon!!.getPixel(50, 50))
        tab(R.id.tab_item_settings)
        // The name shown after reopening is the saved file's base name.
        assertEquals("CRATE", playground.name.value)
    }

    @Test
    fun texturesAndPixelsPerUnitAreSavedAndReopened() {
        open("mods/living/Human.melmod")
        // Each title opens the picker for its texture slot; the three slots get red, green and
        // blue.
        val view = tab(R.id.tab_texture).requireView()
        listOf(R.id.title_first_texture to Color.RED, R.id.title_second_texture to Color.GREEN,
            R.id.title_third_texture to Color.BLUE).forEach { (title, color) ->
            view.findViewById<View>(title).performClick()
            idle()
            pick(color)
        }
        // The canvas shows the new first texture.
        assertEquals(Color.RED, playground.textureBitmaps.value!![0].getPixel(1, 1))
        // Progress is set to 40, then the up handler runs. The reopened mod has 40.0 pixels per
        // unit and the progress shows 40.
        vm<TabTextureViewModel>().onChangePixelsPerUnits(40)
        vm<TabTextureViewModel>().onChangeUpPixelPerUnit()

        open(save().path, fromWork = true)
        val decoder = playground.decoder!!
        assertEquals(Color.RED, decoder.getFirstTexture(0)!!.getPixel(50, 50))
        assertEquals(Color.GREEN, decoder.getSecondTexture(0)!!.getPixel(50, 50))
        assertEquals(Color.BLUE, decoder.getThirdTexture(0)!!.getPixel(50, 50))
        assertEquals(40.0, decoder.getPixelsByUnits(0), 0.0)
        assertEquals(40, playground.pixelsPerUnitsProgress.value)
    }

    @Test
    fun collidersAndPolygonPointsAreSavedAndReopened() {
        open("mods/miscs/Box.melmod")
        val colliders = vm<TabCollidersViewModel>()
        // bind is called directly, because the colliders tab is never shown in this test.
        colliders.bind()
        colliders.onClickAddCollider()
        idle()
        // After the add, the list holds the template's collider followed by the new one.
        val (box, added) = playground.colliderList.value!!
        colliders.onChangeColliderX(box, "0.5")
        colliders.onChangeColliderY(box, "-0.25")
        colliders.onChangeColliderWidth(box, "2")
        colliders.onChangeColliderHeight(box, "3")
        colliders.onChangeColliderMaterialIndex(box, 1)
        colliders.onSelectCollider(added)
        // Type index 3 turns the added collider into a polygon, which is saved with colliderIndex
        // 3.
        colliders.onChangeColliderTypeIndex(added, 3)
        idle()
        // The polygon starts from its rectangle's four corners; one is added, one moved, one removed.
        colliders.addNewPoint(added)
        idle()
        val points = playground.points.value!!
        // Four corners plus the added point make five.
        assertEquals(5, points.size)
        points[0].x = -1.0
        // x is changed on the point in place and then handed to onEditPoint to record it.
        colliders.onEditPoint(points[0])
        colliders.onClickRemovePoint(points[1])
        idle()
        assertEquals(4, playground.points.value!!.size)

        open(save().path, fromWork = true)
        val reopened = playground.decoder!!.getColliders()
        assertEquals(listOf(0, 3), reopened.map { it.colliderIndex })
        assertEquals(listOf(0.5, -0.25, 2.0, 3.0, 1.0), reopened[0].run { listOf(position.x, position.y, size.x, size.y, materialIndex.toDouble()) })
        // The second of the five points is removed and the first now has x -1.0. The other three x
        // values come from the remaining corners and the added point.
        assertEquals(listOf(-1.0, 0.5, -0.5, 0.0), reopened[1].points!!.map { it.x })

        // Removing the last collider saves the rest.
        vm<TabCollidersViewModel>().onClickRemoveCollider(playground.colliderList.value!![1])
        idle()
        assertEquals(1, playground.decoder!!.getColliders().size)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aPolygonPointTypedIntoItsRowIsSaved() {
        open("mods/miscs/Ball.melmod")
        val tab = tab(R.id.tab_colliders).requireView()
        // From here each io job (the points' decodes among them) runs on a thread of its own and the
        // main thread's work runs between them, as it may in the app.
        val jobs = LinkedBlockingQueue<Runnable>()
        // One worker thread runs the queued io jobs one at a time. settle waits for each job and
        // idles the main thread between them.
        val io = Executors.newSingleThreadExecutor()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from { jobs.add(it) } }
        // The point rows' differ has a thread of its own too: a short wait lets its result in.
        val settle = { idle(); while (jobs.isNotEmpty()) { io.submit(jobs.poll()).get(); idle() }; Thread.sleep(50); idle() }
        tab.findViewById<View>(R.id.btn_add_collider).performClick()
        settle()
        val pager = tab.findViewById<ViewPager2>(R.id.view_pager_colliders)
        // Add shows the new collider's page.
        assertEquals(1, pager.currentItem)
        // ViewPager2's first child is its RecyclerView, and the holder at the current item is the
        // new collider's page.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        // Type 3 makes the new collider a polygon, which gives it point rows.
        page.findViewById<Spinner>(R.id.spinner_collider_type).setSelection(3)
        settle()
        page.findViewById<View>(R.id.btn_add_point).performClick()
        settle()
        val row = page.findViewById<RecyclerView>(R.id.recycler_view_points).findViewHolderForAdapterPosition(0)!!.itemView
        listOf(R.id.edt_x to "-0.7", R.id.edt_y to "0.65").forEach { (field, text) ->
            row.findViewById<TextView>(field).apply { requestFocus(); setText(text) }
            settle()
        }

        // io goes back to running inline, so save and reopen finish before the file is read.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        open(save().path, fromWork = true)
        // The worker is shut down only after settle has run every queued job.
        io.shutdown()
        // The last collider is the polygon, and its first point holds the typed values.
        assertEquals(-0.7 to 0.65, playground.decoder!!.getColliders().last().points!![0].run { x to y })
    }

    @Test
    fun propertiesAreSavedAndReopened() {
        open("mods/miscs/Ball.melmod")
        val properties = vm<TabPropertiesViewModel>()
        // The Ball template starts grabbable.
        assertTrue(properties.canBeGrabbed.value!!)
        properties.onCheckCanBurn(true)
        properties.onCheckCanFloat(false)
        properties.onChangeTextX("0.5")
        properties.onChangeTextY("-0.5")
        idle()
        // After idling, the grab marker event already carries the new x.
        assertEquals(0.5f, (playground.drawGrabPositionEvent.value!!.peekContent()!!.pointF.x))

        open(save().path, fromWork = true)
        assertEquals(0.5, playground.decoder!!.getGrabPosition()!!.x, 0.0)
        assertEquals(-0.5, playground.decoder!!.getGrabPosition()!!.y, 0.0)
        assertTrue(playground.canBurn.value!!)
        assertFalse(playground.canFloat.value!!)

        // Unchecking "can be grabbed" is saved too.
        vm<TabPropertiesViewModel>().onCheckCanBeGrabbed(false)
        open(save().path, fromWork = true)
        assertFalse(playground.canBeGrabbed.value!!)
    }

    @Test
    fun humanColoursArePickedSavedAndReopened() {
        open("mods/living/Human.melmod")
        tab(R.id.tab_texture)
        idle()
        // On the texture tab, the collider draw event lists the colliders.
        assertTrue(playground.drawCollidersEvent.value!!.peekContent().isNotEmpty())
        val view = tab(R.id.tab_human_settings).requireView()
        idle()
        // The texture tab draws every collider; this one draws none.
        assertTrue(playground.drawCollidersEvent.value!!.peekContent().isEmpty())
        val blood = Color.argb(255, 180, 20, 20)
        // This is the blood colour of the Human template.
        assertEquals(blood, playground.bloodColor.value)

        view.findViewById<View>(R.id.img_blood_color).performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val picker = dialog.findViewById<ColorPickerView>(R.id.color_picker_view)
        // The picker opens on the current colour.
        assertEquals(blood, picker.selectedColor)
        picker.setSelectedColor(Color.argb(255, 0, 0, 255))
        dialog.findViewById<View>(R.id.btn_ok).performClick()
        view.findViewById<View>(R.id.img_eyelid_color).performClick()
        idle()
        ShadowDialog.getLatestDialog().run {
            findViewById<ColorPickerView>(R.id.color_picker_view).setSelectedColor(Color.argb(255, 255, 0, 0))
            findViewById<View>(R.id.btn_ok).performClick()
        }
        view.findViewById<View>(R.id.check_can_be_grabbed).performClick()

        open(save().path, fromWork = true)
        assertEquals(Color.argb(255, 0, 0, 255), playground.decoder!!.bloodColor)
        assertEquals(Color.argb(255, 255, 0, 0), playground.decoder!!.eyeLidColor)
        assertFalse(playground.decoder!!.canBlink)
    }

    @Test
    fun aSecondSessionStartsFromItsOwnMod() {
        open("mods/miscs/Box.melmod")
        // Index 2 of the type spinner is Living.
        tab(R.id.tab_item_settings).requireView().findViewById<Spinner>(R.id.spinner_type).setSelection(2)
        idle()
        assertEquals("Living", playground.decoder!!.type)

        // The next one opens a downloaded mod: its folder holds the mod file.
        val downloaded = File(koin.get<ResourceManager>().rootPath, "Ball").apply { mkdirs() }
        File("src/main/assets/mods/miscs/Ball.melmod").copyTo(File(downloaded, "ball.melmod"))
        open(downloaded.path)
        // The new session shows BALL with type Misc, not the Living type set in the first session.
        assertEquals("BALL", playground.decoder!!.name)
        val type = tab(R.id.tab_item_settings).requireView().findViewById<Spinner>(R.id.spinner_type)
        assertEquals("Misc", type.selectedItem)
        assertEquals("Misc", playground.decoder!!.type)
    }

    @Test
    fun savingAgainWritesOverTheSameWork() {
        // A work named BOX already exists, so the first save takes BOX_1.
        File(works, "BOX.melmod").apply { parentFile!!.mkdirs() }.writeText("{}")
        open("mods/miscs/Box.melmod")
        tab(R.id.tab_item_settings)
        assertEquals("BOX_1.melmod", save().name)
        assertEquals("BOX_1", playground.name.value)
        // The second save writes over BOX_1 instead of taking another suffix, because the session
        // now carries that name.
        assertEquals("BOX_1.melmod", save().name)
        assertEquals(listOf("BOX.melmod", "BOX_1.melmod"), works.list()!!.sorted())
        // The older BOX work keeps its content.
        assertEquals("{}", File(works, "BOX.melmod").readText())
        // Each save tells where the work went; "My works" leaves the editor.
        val saved = ShadowDialog.getLatestDialog()
        assertTrue(saved is InfoSavedDialog && saved.isShowing)
        saved.findViewById<View>(R.id.btn_open_my_works).performClick()
        assertTrue(session.get().isFinishing)

        // A save that cannot be written says so.
        playground.decoder = null
        vm<EditorViewModel>().onClickSave()
        idle()
        assertEquals(R.string.message_error_save, vm<EditorViewModel>().showMessageEvent.value!!.peekContent().first)
    }
}
