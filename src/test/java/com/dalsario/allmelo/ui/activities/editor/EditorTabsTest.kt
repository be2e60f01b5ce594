package com.dalsario.allmelo.ui.activities.editor

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.dalsario.allmelo.R
import com.dalsario.allmelo.di.dataSourceModule
import com.dalsario.allmelo.di.localModule
import com.dalsario.allmelo.di.managersModule
import com.dalsario.allmelo.di.remoteModule
import com.dalsario.allmelo.di.viewModelModule
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.ui.activities.editor.tabs.ImportAction
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel
import com.dalsario.allmelo.ui.activities.editor.tabs.humansettings.TabHumanSettingsFragment
import com.dalsario.allmelo.ui.activities.editor.tabs.itemsettings.TabItemSettingsFragment
import com.dalsario.allmelo.ui.activities.editor.tabs.properties.TabPropertiesViewModel
import com.dalsario.allmelo.ui.activities.editor.tabs.texture.TabTextureViewModel
import com.dalsario.allmelo.ui.fragments.editor.TabEditorViewModel
import com.flask.colorpicker.ColorPickerView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Each editor session is a host activity whose view models come from Koin, as the editor's do;
 * they share the app's one Playground. Work that the app runs on the io thread runs at once here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EditorTabsTest {

    private lateinit var koin: Koin
    private lateinit var session: ActivityController<FragmentActivity>
    private val playground get() = koin.get<Playground>()
    private val works get() = koin.get<ResourceManager>().worksFolder

    @Before
    fun start() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        koin = startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(dataSourceModule, localModule, remoteModule, managersModule, viewModelModule)
        }.koin
    }

    @After
    fun stop() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    // Long enough for a frame, which runs the layout's bindings and spinner selections.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    private inline fun <reified T : androidx.lifecycle.ViewModel> vm(): T =
        koin.getViewModel(owner = { ViewModelOwner.from(session.get()) })

    /** Starts an editor session on [path]; the previous session, if any, ends first. */
    private fun open(path: String, fromWork: Boolean = false) {
        if (::session.isInitialized) session.destroy()
        session = Robolectric.buildActivity(FragmentActivity::class.java)
        session.get().setTheme(R.style.Theme_App)
        session.setup()
        session.get().setContentView(FrameLayout(session.get()).apply { id = R.id.nav_host_tabs })
        vm<EditorViewModel>().start(path, fromWork)
        idle()
    }

    private fun <T : Fragment> show(fragment: T): T {
        session.get().supportFragmentManager.beginTransaction().replace(R.id.nav_host_tabs, fragment).commitNow()
        idle()
        return fragment
    }

    private fun save(): File {
        vm<EditorViewModel>().onClickSave()
        idle()
        return works.listFiles()!!.maxByOrNull { it.lastModified() }!!
    }

    private fun png(color: Int) = File(RuntimeEnvironment.getApplication().cacheDir, "picked.png").apply {
        outputStream().use {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }.path

    @Test
    fun templatesAreListedAndATapAsksToOpenOne() {
        open("mods/miscs/Box.melmod")
        val editorTab = vm<TabEditorViewModel>()
        editorTab.bind()
        idle()
        assertEquals(listOf("Ball.melmod", "Box.melmod"), editorTab.miscs.value!!.map { it.getName() }.sorted())
        val livings = editorTab.livings.value!!.sortedBy { it.filePath }
        assertEquals(listOf("mods/living/Human.melmod", "mods/living/Zombie.melmod"), livings.map { it.filePath })

        editorTab.onClickMelPreview(livings[1])
        idle()
        assertEquals("mods/living/Zombie.melmod", editorTab.openEditorEvent.value!!.getContentIfNotHandled())
    }

    @Test
    fun itemSettingsAndIconAreSavedAndReopened() {
        open("mods/miscs/Box.melmod")
        val view = show(TabItemSettingsFragment()).requireView()
        val type = view.findViewById<Spinner>(R.id.spinner_type)
        val category = view.findViewById<Spinner>(R.id.spinner_category)
        assertEquals("Misc", type.selectedItem)
        assertEquals("Other", category.selectedItem)

        view.findViewById<TextView>(R.id.edt_name).text = "Crate"
        type.setSelection(1)
        idle()
        // The categories follow the type; picking "Custom" shows the custom category field.
        assertEquals("Melee Weapons", playground.decoder!!.type)
        assertEquals("Blades", category.adapter.getItem(0))
        category.setSelection(3)
        idle()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.edt_custom_category).visibility)
        view.findViewById<TextView>(R.id.edt_custom_category).text = "Crates"
        vm<EditorViewModel>().onResulImport(ImportAction.ICON, png(Color.BLUE))
        idle()

        val work = save()
        assertEquals("CRATE.melmod", work.name)
        open(work.path, fromWork = true)
        val decoder = playground.decoder!!
        assertEquals("Melee Weapons", decoder.type)
        assertEquals("Custom", decoder.category)
        assertEquals("Crates", decoder.customCategory)
        assertEquals(Color.BLUE, decoder.icon!!.getPixel(50, 50))
        show(TabItemSettingsFragment())
        assertEquals("CRATE", playground.name.value)
    }

    @Test
    fun texturesAndPixelsPerUnitAreSavedAndReopened() {
        open("mods/living/Human.melmod")
        val textures = vm<TabTextureViewModel>()
        vm<EditorViewModel>().onResulImport(ImportAction.FIRST_TEXTURE, png(Color.RED))
        idle()
        vm<EditorViewModel>().onResulImport(ImportAction.SECOND_TEXTURE, png(Color.GREEN))
        idle()
        vm<EditorViewModel>().onResulImport(ImportAction.THIRD_TEXTURE, png(Color.BLUE))
        idle()
        // The canvas shows the new first texture.
        assertEquals(Color.RED, playground.textureBitmaps.value!![0].getPixel(1, 1))
        textures.onChangePixelsPerUnits(40)
        textures.onChangeUpPixelPerUnit()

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
        colliders.bind()
        colliders.onClickAddCollider()
        idle()
        val (box, added) = playground.colliderList.value!!
        colliders.onChangeColliderX(box, "0.5")
        colliders.onChangeColliderY(box, "-0.25")
        colliders.onChangeColliderWidth(box, "2")
        colliders.onChangeColliderHeight(box, "3")
        colliders.onChangeColliderMaterialIndex(box, 1)
        colliders.onSelectCollider(added)
        colliders.onChangeColliderTypeIndex(added, 3)
        idle()
        // The polygon starts from its rectangle's four corners; one is added, one moved, one removed.
        colliders.addNewPoint(added)
        idle()
        val points = playground.points.value!!
        assertEquals(5, points.size)
        points[0].x = -1.0
        colliders.onEditPoint(points[0])
        colliders.onClickRemovePoint(points[1])
        idle()
        assertEquals(4, playground.points.value!!.size)

        open(save().path, fromWork = true)
        val reopened = playground.decoder!!.getColliders()
        assertEquals(listOf(0, 3), reopened.map { it.colliderIndex })
        assertEquals(listOf(0.5, -0.25, 2.0, 3.0, 1.0), reopened[0].run { listOf(position.x, position.y, size.x, size.y, materialIndex.toDouble()) })
        assertEquals(listOf(-1.0, 0.5, -0.5, 0.0), reopened[1].points!!.map { it.x })

        // Removing the last collider saves the rest.
        vm<TabCollidersViewModel>().onClickRemoveCollider(playground.colliderList.value!![1])
        idle()
        assertEquals(1, playground.decoder!!.getColliders().size)
    }

    @Test
    fun propertiesAreSavedAndReopened() {
        open("mods/miscs/Ball.melmod")
        val properties = vm<TabPropertiesViewModel>()
        assertTrue(properties.canBeGrabbed.value!!)
        properties.onCheckCanBurn(true)
        properties.onCheckCanFloat(false)
        properties.onChangeTextX("0.5")
        properties.onChangeTextY("-0.5")
        idle()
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
        val view = show(TabHumanSettingsFragment()).requireView()
        val blood = Color.argb(255, 180, 20, 20)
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
        show(TabItemSettingsFragment()).requireView().findViewById<Spinner>(R.id.spinner_type).setSelection(2)
        idle()
        assertEquals("Living", playground.decoder!!.type)

        open("mods/miscs/Ball.melmod")
        assertEquals("Ball", playground.decoder!!.name)
        val type = show(TabItemSettingsFragment()).requireView().findViewById<Spinner>(R.id.spinner_type)
        assertEquals("Misc", type.selectedItem)
        assertEquals("Misc", playground.decoder!!.type)
    }

    @Test
    fun savingAgainWritesOverTheSameWork() {
        File(works, "BOX.melmod").apply { parentFile!!.mkdirs() }.writeText("{}")
        open("mods/miscs/Box.melmod")
        show(TabItemSettingsFragment())
        assertEquals("BOX_1.melmod", save().name)
        assertEquals("BOX_1", playground.name.value)
        assertEquals("BOX_1.melmod", save().name)
        assertEquals(listOf("BOX.melmod", "BOX_1.melmod"), works.list()!!.sorted())
        assertEquals("{}", File(works, "BOX.melmod").readText())

        // A save that cannot be written says so.
        playground.decoder = null
        vm<EditorViewModel>().onClickSave()
        idle()
        assertEquals(R.string.message_error_save, vm<EditorViewModel>().showMessageEvent.value!!.peekContent().first)
    }
}
