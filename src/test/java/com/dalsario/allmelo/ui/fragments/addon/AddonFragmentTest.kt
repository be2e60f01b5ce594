/*
 * Exercises the addon page end to end. open stores the test server's addon groups in the database
 * as categories and addons, builds MainActivity, waits for the Mods list, taps its first row and
 * returns the AddonFragment once its view model holds the addon. Tests then press the page's
 * buttons and read results from snackbars, dialogs, started intents, the media store and files.
 * Each test starts a fresh server, registers FolderDocumentsProvider and clears FileProvider's
 * cache; afterwards Koin is stopped and the static BillingManager.purchased and
 * NetworkMonitor.isNetworkConnected flags are put back.
 */
package com.dalsario.allmelo.ui.fragments.addon

import android.app.Activity
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.api.RetrofitFactory
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.db.Category
import com.dalsario.allmelo.model.manager.NetworkMonitor
import com.dalsario.allmelo.model.repositories.DatabaseRepository
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.activities.main.MainActivity
import com.dalsario.allmelo.ui.dialogs.MelmodListDialog
import com.dalsario.allmelo.ui.dialogs.offers.OffersDialog
import com.renlelix.FolderDocumentsProvider
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import server.ContentServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The addon page as the Mods tab opens it in MainActivity, against the content-server stand-in. */
@RunWith(RobolectricTestRunner::class)
class AddonFragmentTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: ContentServer
    private lateinit var activity: MainActivity

    @Before
    fun startServer() {
        server = ContentServer.start(0, File("stubs/server/files"))
        System.setProperty("allmelo.server.url", server.url)
        // Registered so that a tree Uri from treeUri can stand for a local folder when pickFolder
        // answers the document-tree request.
        FolderDocumentsProvider.register()
        // FileProvider keeps its roots per authority across Robolectric's tests; each test has new folders.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        // Robolectric's media store can't hand out file descriptors on JDK 17: its rows are written here.
        for (id in 1L..20L) shadowOf(context.contentResolver).registerOutputStreamSupplier(
            ContentUris.withAppendedId(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), id)) { ByteArrayOutputStream() }
    }

    @After
    fun stopServer() {
        stopKoin()
        // Both are shared static flags; without this reset a test setting them would leave paid or
        // offline state for the next test.
        BillingManager.purchased = false
        NetworkMonitor.isNetworkConnected = true
        System.clearProperty("allmelo.server.url")
        server.stop()
    }

    // Work runs on the io thread and lands on the main looper.
    private fun waitFor(condition: () -> Boolean) {
        // Up to 300 rounds of 20 ms looper time plus a 10 ms real sleep; a condition that never
        // holds just ends the loop and lets the following assertion fail.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
    }

    /** The stand-in's catalogue stored as the splash sync stores it; "Tool 01" tapped on the Mods tab. */
    private fun open(rewardCount: Int = 0, offersDue: Boolean = false): AddonFragment {
        val database = DatabaseRepository(context)
        val groups = RetrofitFactory.createApiServer().fetchMelonAddons().blockingGet()
        // Every category gets the same rewardCount; the tests that pass 1 expect the reward icons
        // and a reward progress with max 1.
        database.categoryDao.insertAll(groups.map { Category(name = it.category, rewardCount = rewardCount) })
            .andThen(database.saveAddons(groups.flatMap { it.items })).subscribeOn(Schedulers.io()).blockingAwait()
        // Left out when offersDue is true, and then the first Download brings up the offers
        // dialog, as the offers test expects.
        if (!offersDue) PreferencesRepository(context).setStartTimer(false).blockingAwait()

        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val rows = { activity.findViewById<RecyclerView>(R.id.recycler_view) }
        // The list shows a loading row until the addons arrive.
        waitFor { (rows()?.childCount ?: 0) > 1 }
        // More than one child means real rows have replaced the single loading row, so child 0 is
        // the first addon.
        rows().getChildAt(0).performClick()
        var fragment: AddonFragment? = null
        // The fragment is looked up again on each poll inside the nav host's child manager, and
        // the wait ends only once its view model has published the addon.
        waitFor { fragment = host.childFragmentManager.fragments.filterIsInstance<AddonFragment>().firstOrNull()
            fragment?.viewModel()?.addon?.value != null }
        // lastClickTime is zeroed here and again after every press in click, so back-to-back
        // clicks in one test are each handled.
        return fragment!!.also { it.lastClickTime = 0 }
    }

    private fun click(fragment: AddonFragment, id: Int) {
        fragment.requireView().findViewById<View>(id).performClick()
        fragment.lastClickTime = 0
    }

    private fun snackbar(): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /**
     * Expects exactly one file in filesDir/addons whose name starts with tool_01; single throws if
     * there is none or more than one.
     */
    private fun cachedZip(): File =
        File(context.filesDir, "addons").listFiles()!!.single { it.name.startsWith("tool_01") }

    private fun listDialog(): MelmodListDialog = ShadowDialog.getLatestDialog() as MelmodListDialog

    private fun pickFolder(folder: File) {
        // Takes the pending start-for-result request, checks that it asks for a document tree, and
        // answers RESULT_OK with the tree Uri of the given folder, as a user picking that folder
        // would.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().setData(Uri.parse(FolderDocumentsProvider.treeUri(folder))))
    }

    @Test
    fun detailsShowDescriptionImagesAndRewardState() {
        val fragment = open(rewardCount = 1)
        val binding = fragment.binding!!

        assertEquals("Placeholder tool number 1 for testing.", binding.tvDescription.text.toString())
        assertEquals(2, binding.imageViewPager.adapter!!.count)
        assertEquals(View.VISIBLE, binding.rewardIcon.visibility)
        assertEquals(View.VISIBLE, binding.rewardInstall.visibility)
        // With rewardCount = 1 the reward progress bar's max is that same count.
        assertEquals(1, binding.progressReward.max)
    }

    @Test
    fun downloadKeepsTheZipAndExportsItToDownloads() {
        val fragment = open()
        click(fragment, R.id.btn_download)
        waitFor { snackbar() != null }

        assertEquals(context.getString(R.string.message_success_download), snackbar())
        // The cached zip must have the served file's length, so the download was stored whole.
        assertEquals(File("stubs/server/files/addons/tool_01.zip").length(), cachedZip().length())
        // Each file of the zip went to the media store under Download/<app name>/<zip name>.
        val exported = context.contentResolver.query(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL),
            arrayOf(MediaStore.MediaColumns.RELATIVE_PATH), null, null, null)!!.use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        // The expected list is the same path twice, one row for each of the two files in
        // tool_01.zip, under Download/Mods Editor/ plus the cached zip's name without .zip.
        assertEquals(listOf("Download/Mods Editor/" + cachedZip().nameWithoutExtension).let { it + it }, exported)
    }

    @Test
    fun offersDialogShowsBeforeTheDownloadWhenDueAndItsOfferEndsInTheSession() {
        val fragment = open(offersDue = true)
        click(fragment, R.id.btn_download)
        waitFor { ShadowDialog.getLatestDialog() is OffersDialog }
        val offer = ShadowDialog.getLatestDialog()

        assertTrue(offer is OffersDialog)
        // The addons folder is still empty or absent: the offer came before any download started.
        assertTrue(File(context.filesDir, "addons").listFiles().isNullOrEmpty())
        // The text scrolls; the button to buy and the terms row below it stay on screen.
        val terms = offer.findViewById<View>(R.id.bottom_layout_tab)
        // The terms row's bottom edge, its top in the window plus its height, must lie within the
        // dialog window's height.
        assertTrue(IntArray(2).also { terms.getLocationInWindow(it) }[1] + terms.height <= offer.window!!.decorView.height)

        // Closed, the offer runs on with the toolbar icon; at its end on the clock the code reads the icon goes and
        // the next Download offers again.
        offer.findViewById<View>(R.id.btn_close).performClick()
        val icon = activity.findViewById<View>(R.id.offer_button)
        waitFor { icon.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, icon.visibility)
        // Twelve hours of looper time match the twelve-hour offer timer, so the offer ends within
        // this session.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(12))
        waitFor { icon.visibility != View.VISIBLE }
        assertNotEquals(View.VISIBLE, icon.visibility)
        click(fragment, R.id.btn_download)
        // The identity check waits for a new dialog, since the closed offer stays the latest one
        // until another shows.
        waitFor { ShadowDialog.getLatestDialog() !== offer }
        assertTrue(ShadowDialog.getLatestDialog() is OffersDialog)
    }

    @Test
    fun installCopiesTheChosenModsIntoThePickedGameFolder() {
        val mods = File(context.cacheDir, "game/files/Mods").apply { mkdirs() }
        val fragment = open()
        click(fragment, R.id.btn_install)
        waitFor { ShadowDialog.getLatestDialog() is MelmodListDialog }
        // The list spans the screen (the app's dialog theme sets a minimum width).
        assertTrue(listDialog().window!!.decorView.width >= 0.9 * activity.window.decorView.width)
        listDialog().findViewById<View>(R.id.btn_install_all).performClick()
        // Idling lets the click start the folder request before pickFolder reads it.
        shadowOf(Looper.getMainLooper()).idle()
        pickFolder(mods)
        waitFor { snackbar() != null }

        assertEquals(context.getString(R.string.message_success_installed), snackbar())
        // Install all must copy both mods of the zip into the picked folder; sorting makes the
        // check independent of listing order.
        assertEquals(listOf("Tool01.melmod", "Tool01B.melmod"), mods.list()!!.sorted())
    }

    @Test
    fun aFailedCopyIsReportedAsAFailure() {
        val fragment = open()
        click(fragment, R.id.btn_install)
        waitFor { ShadowDialog.getLatestDialog() is MelmodListDialog }
        listDialog().findViewById<View>(R.id.btn_install_all).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // This folder is never created, so the copy fails and the install error message must show.
        pickFolder(File(context.cacheDir, "missing/Mods"))
        waitFor { snackbar() != null }

        assertEquals(context.getString(R.string.message_error_install), snackbar())
    }

    @Test
    fun unzipListsModsInNestedFoldersAndSkipsOtherFiles() {
        val fragment = open()
        val addon = fragment.viewModel().addon.value!!
        // The zip the page keeps for this addon: a mod two folders down, a readme, a mod at the top.
        val zip = File(context.filesDir, "addons/tool_01" + Math.abs(addon.resource.hashCode()) + ".zip")
        zip.parentFile!!.mkdirs()
        // The first entry of the served zip supplies real mod bytes for both .melmod entries.
        val mod = File("stubs/server/files/addons/tool_01.zip").let {
            java.util.zip.ZipFile(it).use { z -> z.getInputStream(z.entries().nextElement()).readBytes() }
        }
        ZipOutputStream(zip.outputStream()).use { out ->
            for ((name, bytes) in listOf("pack/inner/deep.melmod" to mod, "pack/readme.txt" to "hi".toByteArray(), "top.melmod" to mod)) {
                out.putNextEntry(ZipEntry(name)); out.write(bytes); out.closeEntry()
            }
        }
        click(fragment, R.id.btn_install)
        waitFor { ShadowDialog.getLatestDialog() is MelmodListDialog }

        val list = listDialog().findViewById<RecyclerView>(R.id.recycler_view_preview_data)
        // Two rows: both .melmod files, the nested one included, while readme.txt is left out.
        assertEquals(2, list.adapter!!.itemCount)
    }

    @Test
    fun shareSendsTheZipThroughTheFileProvider() {
        val fragment = open()
        click(fragment, R.id.btn_share)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val chooser = shadowOf(activity).nextStartedActivity
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream's authority must be the package name plus .provider, the FileProvider
        // authority the zip is shared through.
        assertEquals(context.packageName + ".provider", stream.authority)
        assertTrue(stream.lastPathSegment!!.startsWith("tool_01"))
    }

    @Test
    fun openInEditorStartsTheEditorWithThePickedMod() {
        val fragment = open()
        click(fragment, R.id.button_open_in_editor)
        waitFor { ShadowDialog.getLatestDialog() is MelmodListDialog }
        val list = listDialog().findViewById<RecyclerView>(R.id.recycler_view_preview_data)
        // Measuring and laying out by hand gives the list its rows, since nothing else lays out
        // the dialog in this test; 600x600 is enough for row 0.
        list.measure(0, 0); list.layout(0, 0, 600, 600)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }

        val editor = shadowOf(activity).nextStartedActivityForResult.intent
        // intent_path_key_mel must carry the path of a .melmod file to the editor.
        assertTrue(editor.getStringExtra("intent_path_key_mel")!!.endsWith(".melmod"))
    }

    @Test
    fun aLockedActionRunsAfterTheRewardedVideoAndTheRewardIsStored() {
        val fragment = open(rewardCount = 1)
        click(fragment, R.id.btn_share)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        // The share chooser opening at all shows that the locked action ran after the reward step.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        // Reads the first Tools row back through a fresh DatabaseRepository; its rewardedCount of
        // 1 shows that the reward was saved, not only shown.
        val stored = DatabaseRepository(context).addonsDao.getRanged("Tools", 1, 0).subscribeOn(Schedulers.io()).blockingGet()[0]
        assertEquals(1, stored.rewardedCount)
        assertEquals(View.GONE, fragment.binding!!.rewardIcon.visibility)
    }

    @Test
    fun aPaidUserHasEveryActionUnlocked() {
        BillingManager.purchased = true
        val fragment = open(rewardCount = 1)
        click(fragment, R.id.btn_share)
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).nextStartedActivity.action)
        // All four reward icons stay hidden for a paid user even though the category asks for one
        // reward.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE, View.GONE), fragment.binding!!.run { listOf(rewardIcon, rewardInstall, rewardShare, rewardOpen) }.map { it.visibility })
    }

    @Test
    fun withoutNetworkTheMessageShows() {
        val fragment = open()
        // Set only after open, so the page loads normally and the install click is the first thing
        // to see no network.
        NetworkMonitor.isNetworkConnected = false
        click(fragment, R.id.btn_install)
        waitFor { snackbar() != null }

        assertEquals(context.getString(R.string.message_network_error), snackbar())
    }
}
