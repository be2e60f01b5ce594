package com.dalsario.allmelo.ui.fragments.works

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.playground.decoder.MelmodDecoder
import com.dalsario.allmelo.model.playground.melmod.Melmod
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.activities.editor.EditorActivity
import com.dalsario.allmelo.ui.activities.main.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.renlelix.FolderDocumentsProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.ItemAction
import unnamed.RewardAction
import java.io.File
import java.io.FileOutputStream

/**
 * Test stand-in for the system's media store (Robolectric's own can't close its files on JDK 17): an inserted
 * file lands in its relative path under [root].
 */
class MediaStoreFolder : ContentProvider() {
    lateinit var root: File

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // The file is root / RELATIVE_PATH / DISPLAY_NAME. Both values must be in the insert, or
        // it fails.
        val file = File(File(root, values!!.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))
        file.parentFile!!.mkdirs()
        // Writes to the returned URI go into that file through the stream supplier registered for
        // it.
        val fileUri = Uri.withAppendedPath(uri, file.name)
        shadowOf(context!!.contentResolver).registerOutputStreamSupplier(fileUri) { FileOutputStream(file) }
        return fileUri
    }

    override fun onCreate() = true
    /**
     * Only insert is backed: queries find nothing, and nothing is deleted or updated.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class WorksScreenTest {

    /**
     * A fresh folder for each test, removed after it.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var work: File
    private lateinit var activity: MainActivity
    // The game's folder as the storage tree names it (a document id is a path, here under the working folder).
    private val gameFolder = File(PreferencesRepository.ANDROID_DOCID)

    @Before
    fun saveAWorkAndOpenMyWorks() {
        // The editor's save: the decoder exports into the works folder.
        val box = Gson().fromJson(File("src/main/assets/mods/miscs/Box.melmod").readText(), Melmod::class.java)
        // Saved before the activity starts, so My works lists it on its first load.
        work = File(MelmodDecoder("BOX", box).export(false, ResourceManager(context).worksFolder))
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_view).selectedItemId = R.id.nav_fragment_works
        // One saved work is the starting state every test assumes.
        assertTrue(listShows(1))
    }

    @After
    fun stop() {
        stopKoin()
        // Removes the whole top folder of the game path. A path with no '/' removes that path
        // itself.
        File(gameFolder.path.substringBefore('/')).deleteRecursively()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Loading and the list's differ work off the main thread; their results land there after a while.
    private fun until(check: () -> Boolean): Boolean {
        // Unlike the other screens' waits, this one returns false on time-out, so callers can
        // assert on it.
        repeat(300) {
            idle()
            if (check()) return true
            Thread.sleep(10)
        }
        return false
    }

    private fun rows() = activity.findViewById<RecyclerView>(R.id.recycler_view)

    private fun listShows(count: Int) = until { rows()?.adapter?.itemCount == count }

    private fun fragment() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as WorksFragment

    /**
     * Depth-first over the view tree, returning the first TextView with exactly this text, or
     * null.
     */
    private fun textView(text: String, view: View = activity.window.decorView): TextView? =
        if (view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { textView(text, group.getChildAt(it)) } }

    private fun shown(text: String) = until { textView(text)?.visibility == View.VISIBLE }

    private fun optionsDialogButton(id: Int): View {
        // Tapping a row opens its options dialog, which is the latest dialog shown.
        rows().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        return ShadowDialog.getLatestDialog().findViewById(id)
    }

    @Test
    fun savedWorksAreListedOpenInTheEditorAreSharedAndDeleted() {
        assertTrue(shown("BOX.melmod"))
        assertFalse(textView(context.getString(R.string.text_no_works))!!.visibility == View.VISIBLE)

        optionsDialogButton(R.id.btn_share).performClick()
        idle()
        val send = shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("content://com.dalsario.allmelo.provider/files/works/BOX.melmod", send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java).toString())

        optionsDialogButton(R.id.btn_open_editor).performClick()
        idle()
        val editor = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(EditorActivity::class.java.name, editor.component!!.className)
        assertEquals(work.absolutePath, editor.getStringExtra("intent_path_key_mel"))
        // The editor saves a copy; back in My works the list shows both.
        MelmodDecoder("BOX", Gson().fromJson(work.readText(), Melmod::class.java)).export(false, work.parentFile!!)
        // RESULT_OK from the editor makes the screen reload its list from the folder.
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, null)
        assertTrue(listShows(2))

        // Deleting from the last row down keeps each remaining position valid. After each delete,
        // the count equals the position just cleared.
        for (position in 1 downTo 0) {
            rows().findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.btn_delete).performClick()
            assertTrue(listShows(position))
        }
        assertFalse(work.exists())
        assertTrue(shown(context.getString(R.string.text_no_works)))
    }

    @Test
    fun downloadExportsToDownloadsAfterTheRewardAndShowsTheMessage() {
        val storage = tmp.newFolder()
        // Registered under the media-store authority, so the export's inserts land in storage.
        Robolectric.buildContentProvider(MediaStoreFolder::class.java).create(MediaStore.AUTHORITY).get().root = storage

        optionsDialogButton(R.id.btn_download).performClick()

        assertTrue(shown(context.getString(R.string.message_success_exported)))
        val download = File(storage, "Download/" + context.getString(R.string.app_name) + "/BOX.melmod")
        assertEquals(work.readText(), download.readText())
        // The message's "Show" opens a file manager.
        textView(context.getString(R.string.text_show))!!.performClick()
        // The "Show" button's chooser wraps an ACTION_PICK intent.
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }

    @Test
    fun installCopiesTheWorkIntoTheGamesModsFolder() {
        // From Android 11 the options hide Install; the action is the one the dialog would run.
        assertEquals(View.GONE, optionsDialogButton(R.id.btn_install).visibility)
        val fragment = fragment()
        // The same action chain the options dialog builds for Install, on the one listed work.
        val install = RewardAction(22, fragment, ItemAction(fragment, fragment.viewModel.works.value!!.single(), 1))

        // Without the game's folder the install fails and says so.
        install()
        // The first install runs with neither the Mods folder nor the storage provider in place.
        assertTrue(shown(context.getString(R.string.message_error_install)))

        File(gameFolder, "files/Mods").mkdirs()
        // The provider exists only from here on, serving the game folder that was just created.
        Robolectric.buildContentProvider(FolderDocumentsProvider::class.java).create(PreferencesRepository.EXTERNAL_STORAGE_AUTHORITY)
        install()
        val installed = File(gameFolder, "files/Mods/BOX.melmod")
        assertTrue(until { installed.exists() && installed.readText() == work.readText() })
    }
}
