/*
 * Backs an add-on detail screen: bind loads an Addon and its reward counts from a Bundle into
 * LiveData, and the click handlers turn user actions into one-shot Event emissions that the view
 * observes. Download, install, open-in-editor and share all pass a network check first, then go
 * through ensureAddonFile, which reuses a cached zip under the resource root or downloads it
 * asynchronously before calling back. Installing selected files stores them in installFileList and
 * needs a writable target folder. That folder comes from a fixed path before API 30, and from a
 * stored or newly picked document-tree grant on later versions. Most handlers return early until
 * bind has set the addon.
 */
package com.dalsario.allmelo.ui.fragments.addon

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dalsario.allmelo.R
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.db.Addon
import com.dalsario.allmelo.model.manager.NetworkMonitor
import com.dalsario.allmelo.model.manager.ResourceManager
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.model.playground.melmod.Melmod
import com.dalsario.allmelo.model.repositories.DatabaseRepository
import com.dalsario.allmelo.model.repositories.MelRepository
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.BaseFragmentViewModel
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.utils.read
import io.reactivex.rxjava3.core.Observable
import java.io.File
import kotlin.Pair
import kotlin.Triple
import kotlin.math.absoluteValue
import unnamed.AddonFileCallback
import unnamed.CallbackLambda
import unnamed.DownloadFileSource
import unnamed.ErrorForwarder
import unnamed.FileExportCallback
import unnamed.PermissionAction
import unnamed.PrepareUnzipAction
import unnamed.UnzipSuccessCallback
import unnamed.ViewModelAction
import unnamed.ErrorHandler

class AddonViewModel(
    val resources: ResourceManager,
    private val database: DatabaseRepository,
    val melRepository: MelRepository,
    val preferences: PreferencesRepository
) : BaseFragmentViewModel() {

    companion object {
        /**
         * Bundle keys read by bind; KEY_ADDON must hold a parcelable Addon and KEY_REWARD_COUNT an
         * Int, which Bundle.getInt reads as 0 when the key is missing.
         */
        const val KEY_ADDON = "key_addon"
        const val KEY_REWARD_COUNT = "key_reward_count"

        const val ROOT_DIR = "addons"
    }

    /**
     * Zero until onClickInstallFiles sets it to 11; onDocumentTreeLauncherResult ignores any
     * picked folder unless it holds 11, and nothing in this class resets it afterwards.
     */
    private var pendingRequestCode: Int = 0
    var addonTitle = ""

    private val visibleOpenOnEditorMutable = MutableLiveData<Boolean>()
    val openOnEditorMutable = MutableLiveData<Event<String>>()
    val openOnFinderMutable = MutableLiveData<Event<Pair<String, String>>>()
    val openMelChangeDialogMutable = MutableLiveData<Event<List<PreviewData>>>()
    val offersDialogMutable = MutableLiveData<Event<Triple<Boolean, Long, Long>>>()
    val progressCountMutable = MutableLiveData<Event<Int>>()
    private val rewardedDataMutable = MutableLiveData<Event<Pair<Int, Int>>>()
    val shareMutable = MutableLiveData<Event<Triple<File, String, String>>>()
    private val addonMutable = MutableLiveData<Addon>()
    private val showRewardIconMutable = MutableLiveData<Boolean>()
    val openDialogToInstallMutable = MutableLiveData<Event<List<PreviewData>>>()
    private val openDocumentTreeMutable = MutableLiveData<Event<Boolean>>()

    /**
     * Declared read-only but backed by a MutableLiveData; bind casts it back so it can post the
     * addon description.
     */
    val description: LiveData<String> = MutableLiveData<String>()
    val visibleOpenOnEditor: LiveData<Boolean> = visibleOpenOnEditorMutable
    val openOnEditor: LiveData<Event<String>> = openOnEditorMutable
    val openOnFinder: LiveData<Event<Pair<String, String>>> = openOnFinderMutable
    val openMelChangeDialog: LiveData<Event<List<PreviewData>>> = openMelChangeDialogMutable
    val openOffersDialogEvent: LiveData<Event<Triple<Boolean, Long, Long>>> = offersDialogMutable
    val progressCount: LiveData<Event<Int>> = progressCountMutable
    val rewardedData: LiveData<Event<Pair<Int, Int>>> = rewardedDataMutable
    val shareEvent: LiveData<Event<Triple<File, String, String>>> = shareMutable
    val addon: LiveData<Addon> = addonMutable
    val showRewardIcon: LiveData<Boolean> = showRewardIconMutable
    val openDialogToInstall: LiveData<Event<List<PreviewData>>> = openDialogToInstallMutable
    val openDocumentTree: LiveData<Event<Boolean>> = openDocumentTreeMutable

    /**
     * The paths chosen for installation; onClickInstallFiles replaces its contents on each call,
     * and saveAccessMelonUri does nothing while it is empty.
     */
    val installFileList = mutableListOf<String>()

    val onErrorAction: ErrorHandler = ErrorHandler(this, 7)

    private val onNoNetworkAction = ViewModelAction(this, 1)

    // Collects every .melmod file below the given directory, recursively
    fun getPreviewDataList(file: File): ArrayList<PreviewData> {
        // For a regular file that is not a .melmod, the recursive call gets null from listFiles
        // and adds nothing, so only directories contribute nested results, and a directory whose
        // name ends in .melmod is still descended into. Each match is parsed with Gson as a
        // Melmod, and only its path and icon are kept.
        val files = ArrayList<PreviewData>()
        file.listFiles()?.forEach {
            if (it.name.endsWith(".melmod") && !it.isDirectory) {
                val json = it.read()
                val melmod = Gson().fromJson<Melmod>(json, object : TypeToken<Melmod>() {}.type)
                files.add(PreviewData(it.absolutePath, melmod.icon))
            } else {
                files.addAll(getPreviewDataList(it))
            }
        }
        return files
    }

    // File name without its extension
    private fun obtainDirName(name: String): String =
        name.substring(0, name.lastIndexOf("."))

    fun prepareUnZip(
        file: File,
        onPreviewData: (ArrayList<PreviewData>) -> Unit,
        onUnzipped: (File) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Runs melRepository.unzip through runAsync; the success callback receives both onUnzipped
        // and onPreviewData, and failures are forwarded to onError.
        runAsync(
            melRepository.unzip(file, false),
            UnzipSuccessCallback(onError, this, onUnzipped, onPreviewData),
            ErrorForwarder(12, onError)
        )
    }

    private fun saveAccessMelonUri(uri: Uri) {
        // With nothing to install, or no addon bound yet, the grant is neither checked nor saved.
        if (installFileList.isEmpty()) return
        val addon = addonMutable.value ?: return
        val melonDirName = ResourceManager.getMelonInstallDirName(addon.isMelmod)
        // The folder is accepted only if its path ends with the install directory name for this
        // addon type; a null path also fails this test and is reported through onErrorAction.
        if (uri.path?.endsWith(melonDirName) != true) {
            val errorMsg = "The selected directory is not suitable for ${melonDirName}."
            val error = Throwable("Uri ${melonDirName} error")
            onErrorAction.invoke(error, errorMsg)
            return
        }
        runAsync(
            preferences.saveAccessMelonExternal(uri, addon.isMelmod),
            PermissionAction(19, this, uri)
        )
    }

    fun bind(billingManager: BillingManager?, bundle: Bundle?) {
        bundle?.let {
            val rewardCount = it.getInt(KEY_REWARD_COUNT)
            val addon = it.getParcelable<Addon>(KEY_ADDON)
            addon?.let {

                visibleOpenOnEditorMutable.postValue(it.isMelmod)

                // When the user has purchased, the addon's stored count is overwritten with the
                // bundle's count, so both halves match; otherwise the pair holds the bundle value
                // first and the addon's own count second. Example: bundle 3 and addon 1 give (3,
                // 3) if purchased and (3, 1) if not.
                val rewarded: Pair<Int, Int> =
                    if (billingManager?.isPurchased() == true) {
                        addon.rewardedCount = rewardCount
                        rewardCount to rewardCount
                    } else rewardCount to addon.rewardedCount

                rewardedDataMutable.postValue(Event(rewarded))
                addonMutable.postValue(it)
                (description as MutableLiveData).postValue(it.description)
                addonTitle = it.title
                // Set with value rather than postValue, so bind must run on the main thread, and
                // this flag changes before the posted values above reach observers; the icon shows
                // only when the count is zero.
                showRewardIconMutable.value = addon.rewardedCount == 0
                setTitle(it.title)
            }
        }
    }

    /**
     * Returns true after firing the no-network action, so every caller simply returns; the check
     * comes before ensureAddonFile, so even an already cached zip is not used while offline.
     */
    private fun handleNoNetwork(): Boolean {
        return if (!NetworkMonitor.isNetworkConnected) {
            onNoNetworkAction.invoke()
            true
        } else false
    }

    private fun ensureAddonFile(onSuccess: (File) -> Unit, onFailed: (Throwable) -> Unit) {
        // With no addon bound, neither onSuccess nor onFailed is called.
        val addon = addonMutable.value ?: return

        val rootFile = resources.rootPath
        // The cache name is the title trimmed, lowercased and with spaces turned to underscores,
        // followed by the absolute resource hash. Example: title " Big Pack " with a resource hash
        // of -42 gives big_pack42.zip under rootPath.
        val name = addon.title.trim().lowercase().replace(" ", "_")
        val file = File(rootFile + File.separator + name + addon.resource.hashCode().absoluteValue + ".zip")
        // A cached file goes to onSuccess at once, on the caller's thread and without the progress
        // indicator; only a missing file starts progress and the download.
        if (file.exists())
            onSuccess(file)
        else {
            progress(true)
            val resource = addon.resource
            val observable = Observable.create(DownloadFileSource(9, file, resource))
            runAsync(
                observable,
                PrepareUnzipAction(this, 6),
                onFailed,
                PermissionAction(20, onSuccess, file)
            )
        }
    }

    fun getRewardedList(key: String) = preferences.getRewardedList(key)

    fun onClickDownload() {
        if (handleNoNetwork()) return
        val errorMsg = resources.appContext.getString(R.string.message_error_download)
        // The two callbacks share one error message and differ only in their number;
        // ensureAddonFile uses the first on success and the second on failure.
        ensureAddonFile(
            AddonFileCallback(this, errorMsg, 4),
            AddonFileCallback(this, errorMsg, 5)
        )
    }

    fun onClickInstall() {
        if (handleNoNetwork()) return
        val errorMsg = resources.appContext.getString(R.string.message_error_install)
        ensureAddonFile(
            AddonFileCallback(this, errorMsg, 7),
            AddonFileCallback(this, errorMsg, 8)
        )
    }

    fun onClickInstallFiles(list: List<String>) {
        if (handleNoNetwork()) return
        val addon = addonMutable.value ?: return

        // Marks the document-tree result that follows as belonging to this install request.
        pendingRequestCode = 11

        installFileList.clear()
        installFileList.addAll(list)

        val isMelmod = addon.isMelmod
        // Below API 30 the fixed install directory path is parsed into a Uri and checked directly.
        // From API 30 on, a saved grant for this addon type is reused, and only when none exists
        // is the view asked to open the folder picker, whose result returns through
        // onDocumentTreeLauncherResult.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) { // until API 30 (exclusive)
            val uri = Uri.parse(ResourceManager.getMelonInstallDir(isMelmod))
            saveAccessMelonUri(uri)
        } else {
            val accessUri = preferences.getAccessMelonExternal(isMelmod)
            if (accessUri != null)
                saveAccessMelonUri(accessUri)
            else openDocumentTreeMutable.postValue(
                Event(isMelmod)
            )
        }
    }

    fun onClickOpenInEditor() {
        if (handleNoNetwork()) return
        val errorMsg =
            resources.appContext.getString(R.string.message_error_open_in_editor)
        ensureAddonFile(
            AddonFileCallback(this, errorMsg, 10),
            AddonFileCallback(this, errorMsg, 11)
        )
    }

    fun onClickShare() {
        if (handleNoNetwork()) return
        val errorMsg = resources.appContext.getString(R.string.message_error_share)
        // Share passes PrepareUnzipAction as the success callback instead of an AddonFileCallback,
        // so the cached or downloaded zip goes to that action.
        ensureAddonFile(
            PrepareUnzipAction(this, 4),
            AddonFileCallback(this, errorMsg, 12)
        )
    }

    /**
     * Changes the bound Addon object in place, so addon observers are not notified; the change is
     * persisted through the DAO, and the reward icon flag is set with value, so this must run on
     * the main thread.
     */
    fun onCompleteRewarded(rewardCount: Int) {
        val addon = addonMutable.value
        if (addon != null) {
            addon.rewardedCount = rewardCount
            runAsync(database.addonsDao.update(addon))
            showRewardIconMutable.value = rewardCount == 0
        }
    }

    fun onDocumentTreeLauncherResult(uri: Uri?) {
        // The folder the user picked is kept with a lasting grant and used for the install.
        if (pendingRequestCode == 11 && uri != null) {
            resources.appContext.contentResolver.takePersistableUriPermission(
                uri, Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
            )
            saveAccessMelonUri(uri)
        }
    }

    fun setRewardedList(key: String, iconSet: ArrayList<String>) {
        // Stored asynchronously; getRewardedList reads the same key back from preferences.
        runAsync(preferences.setRewardedList(key, iconSet))
    }

    fun onPreDownloadClick() {
        // One action instance is shared by the callbacks for the isNeedShowOffersDialog result and
        // for its failure.
        val onPassOffersDialog = ViewModelAction(this, 2)
        runAsync(
            preferences.isNeedShowOffersDialog,
            FileExportCallback(3, onPassOffersDialog, this),
            CallbackLambda(8, onPassOffersDialog)
        )
    }

    /**
     * Walks the list in order, updating the icon and calling callback for each entry until one
     * equals addonTitle. Example: ["a", "b", addonTitle] yields callback(false), callback(false),
     * callback(true) and ends hidden; an empty list calls nothing and leaves visibility unchanged,
     * and a null list shows the icon and reports false once.
     */
    fun showIc(earnedList: ArrayList<String>?, icRewarded: View, callback: (Boolean) -> Unit) {
        if (earnedList != null) {
            for (item in earnedList) {
                if (item == addonTitle) {
                    icRewarded.visibility = View.GONE
                    callback(true)
                    break
                } else {
                    icRewarded.visibility = View.VISIBLE
                    callback(false)
                }
            }
        } else {
            icRewarded.visibility = View.VISIBLE
            callback(false)
        }
    }
}
