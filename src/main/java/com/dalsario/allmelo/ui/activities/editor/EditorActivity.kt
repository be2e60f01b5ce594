/*
 * Runs the editor screen: it inflates the data-bound layout, hands it the view model, and turns
 * the view model's one-shot events into work on the preview view, tab navigation, snackbars,
 * dialogs and image picks. Image import runs from importEvent through a permission check to
 * dispatchImportAction, which picks one of six GetContent launchers. launchImagePicker blocks an
 * app-open manager first, and handleImportResult unblocks it and passes the resolved path to
 * onResulImport. pendingImportAction carries the requested action across the permission request,
 * and the preview's zoom state survives recreation under the "zoom_image_view_state" key.
 */
package com.dalsario.allmelo.ui.activities.editor

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.navOptions
import com.dalsario.allmelo.databinding.ActivityEditorBinding
import com.dalsario.allmelo.model.ads.InitializerAds
import com.dalsario.allmelo.ui.activities.editor.tabs.ImportAction
import com.dalsario.allmelo.ui.activities.main.MainListener
import com.dalsario.allmelo.ui.dialogs.InfoSavedDialog
import com.dalsario.allmelo.ui.dialogs.LoadingDialog
import com.dalsario.allmelo.ui.playground.ZoomInZoomOut
import com.dalsario.allmelo.utils.PermissionsUtils
import com.dalsario.allmelo.utils.getApp
import com.dalsario.allmelo.utils.getPathFromUri
import com.dalsario.allmelo.utils.showMessage
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.EditorClickListener

/**
 * Top-level, so one value is shared by every EditorActivity instance; in this file getLaunchIntent
 * is its one writer, while start leaves whatever it already holds.
 */
var listener: MainListener? = null

class EditorActivity : AppCompatActivity() {

    lateinit var binding: ActivityEditorBinding
    /**
     * Built in onCreate with a callback that forwards the chosen tab to onSelectTab; the openTab
     * observer calls selectTab on it before navigating.
     */
    lateinit var tabsMediator: EditorTabsMediator

    val viewModel: EditorViewModel by viewModel()

    /**
     * Set by the importEvent observer when image permission is missing, so the permission callback
     * knows which picker to open; cleared by that callback and by handleImportResult.
     */
    var pendingImportAction: ImportAction? = null

    // ── Launchers ──────────────────────────────────────────────────────────────

    val iconPickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> handleImportResult(uri, ImportAction.ICON) }

    /**
     * Each launcher, this one included, is registered as a property initializer, because
     * registerForActivityResult must be called before the activity reaches STARTED; each tags its
     * result with its own ImportAction so handleImportResult knows what was picked.
     */
    val texturePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> handleImportResult(uri, ImportAction.TEXTURE) }

    val firstTexturePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> handleImportResult(uri, ImportAction.FIRST_TEXTURE) }

    val secondTexturePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> handleImportResult(uri, ImportAction.SECOND_TEXTURE) }

    val thirdTexturePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> handleImportResult(uri, ImportAction.THIRD_TEXTURE) }

    val glowTexturePickerLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri -> handleImportResult(uri, ImportAction.GLOW_TEXTURE) }

    /**
     * The grant map is ignored and permission is checked again through PermissionsUtils; if it is
     * still denied, the pending action is dropped. Either way pendingImportAction is cleared, so a
     * later grant cannot replay an old request.
     */
    val permissionsLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { _ ->
        pendingImportAction?.let { action ->
            if (PermissionsUtils.isPickImagesPermissionGranted(this)) {
                dispatchImportAction(action)
            }
        }
        pendingImportAction = null
    }

    /**
     * A tap outside a focused EditText clears its focus and closes the soft keyboard; the event is
     * then passed on unchanged, so the tapped view still receives it.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val outRect = Rect()
                v.getGlobalVisibleRect(outRect)
                // Only ACTION_DOWN is tested against the field's global visible rect, so a gesture
                // that starts inside the field keeps its focus even if it moves out.
                if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    v.clearFocus()
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Maps each ImportAction to its launcher; null, or any value without a case here, does
     * nothing.
     */
    fun dispatchImportAction(action: ImportAction?) {
        when (action) {
            ImportAction.ICON -> launchImagePicker(iconPickerLauncher)
            ImportAction.TEXTURE -> launchImagePicker(texturePickerLauncher)
            ImportAction.FIRST_TEXTURE -> launchImagePicker(firstTexturePickerLauncher)
            ImportAction.SECOND_TEXTURE -> launchImagePicker(secondTexturePickerLauncher)
            ImportAction.THIRD_TEXTURE -> launchImagePicker(thirdTexturePickerLauncher)
            ImportAction.GLOW_TEXTURE -> launchImagePicker(glowTexturePickerLauncher)
            else -> {}
        }
    }

    /**
     * The view model hears about the result only when the picked URI resolves to a file path. A
     * cancelled pick (null uri) or a path that cannot be resolved is silently dropped, but the
     * app-open manager that launchImagePicker blocked is still unblocked and the pending action is
     * still cleared.
     */
    fun handleImportResult(uri: Uri?, action: ImportAction) {
        val path = getPathFromUri(this, uri)
        if (path != null) {
            viewModel.onResulImport(action, path)
        }
        // Uses the same isRussianCountry branch as launchImagePicker, so the manager unblocked
        // here is the one that was blocked before the picker opened.
        if (with(InitializerAds) { isRussianCountry() })
            (this.getApp())?.yAppOpenManager?.unblocking()
        else
            getApp()?.appOpenManager?.unblocking()
        pendingImportAction = null
    }

    fun launchImagePicker(
        launcher: androidx.activity.result.ActivityResultLauncher<String>
    ) {
        if (with(InitializerAds) { isRussianCountry() })
            (this.getApp())?.yAppOpenManager?.blocking()
        else
            getApp()?.appOpenManager?.blocking()
        launcher.launch("image/*")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditorBinding.inflate(layoutInflater)
        // Setting lifecycleOwner lets LiveData used in the layout's bindings update the views;
        // without it those bindings would not refresh.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        LoadingDialog(this)

        tabsMediator = EditorTabsMediator(binding) { viewModel.onSelectTab(it) }

        binding.btnBack.setOnClickListener(EditorClickListener(this, 0))
        binding.btnSave.setOnClickListener(EditorClickListener(this, 1))

        // A tap on a part of the preview model passes that part's index to onSelectPartIndex.
        binding.imgPreview.setTouchModelCallback(object : ZoomInZoomOut.IModelTouchCallback {
            override fun onTouchPart(partIndex: Int) {
                viewModel.onSelectPartIndex(partIndex)
            }
        })

        // Replaces the default back handling: the view model is told first, then the activity
        // finishes; the callback is tied to this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewModel.onBackPressed()
                finish()
            }
        })

        // ── Observers ────────────────────────────────────────────────────────────

        // Навигация между вкладками
        viewModel.openTab.observe(this) { eventEx ->
            val (tabId, navId, args) = eventEx.getContentIfNotHandled() ?: return@observe
            // The tab is selected before navigating, so the tab strip is updated before the
            // destination changes. A tab already in the stack (the graph's start, shown before the
            // mod loaded) is replaced by a new one rather than stacked again.
            val navController = binding.navHostTabs.findNavController()
            tabsMediator.selectTab(tabId)
            navController.navigate(navId, args, navOptions { popUpTo(navId) { inclusive = true } })
        }

        // Each event is consumed once through getContentIfNotHandled, so when LiveData redelivers
        // its last value to a new observer after recreation, the same colliders are not drawn
        // again.
        viewModel.drawCollidersEvent.observe(this) { e ->
            val colliders = e.getContentIfNotHandled() ?: return@observe
            binding.imgPreview.drawColliders(colliders)
        }

        viewModel.drawGrabPositionEvent.observe(this) { e ->
            val params = e.getContentIfNotHandled() ?: return@observe
            binding.imgPreview.drawGrabPoint(params)
        }

        viewModel.clearGrabPositionEvent.observe(this) { e ->
            e.getContentIfNotHandled() ?: return@observe
            binding.imgPreview.clearDraw()
        }

        viewModel.showMessageEvent.observe(this) { e ->
            val msg = e.getContentIfNotHandled() ?: return@observe
            binding.root.showMessage(msg)
        }

        viewModel.clickablePartsEvent.observe(this) { e ->
            val enable = e.getContentIfNotHandled() ?: return@observe
            binding.imgPreview.setPartsClickable(enable)
        }

        viewModel.importEvent.observe(this) { e ->
            val action = e.getContentIfNotHandled() ?: return@observe

            // With permission already granted the picker opens at once; otherwise the action waits
            // in pendingImportAction for permissionsLauncher's callback.
            if (PermissionsUtils.isPickImagesPermissionGranted(this)) {
                dispatchImportAction(action)
            } else {
                pendingImportAction = action
                // On API 33 and above only READ_MEDIA_IMAGES is requested; below it, for example
                // on API 30, storage read and write are requested together.
                permissionsLauncher.launch(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        arrayOf(Manifest.permission.READ_MEDIA_IMAGES)
                    else
                        arrayOf(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                )
            }
        }

        viewModel.openMyWorksEvent.observe(this) { e ->
            e.getContentIfNotHandled() ?: return@observe
            // finish runs only from the dialog's callback, not right after show, so the activity
            // stays open while the dialog is up.
            InfoSavedDialog(this) { finish() }.show()
        }

        // Запускаем редактор
        viewModel.start(
            intent.getStringExtra("intent_path_key_mel"),
            intent.getBooleanExtra("intent_has_my_work_key", false)
        )
    }

    /**
     * Detaches this activity from the view model's event streams before it goes, since the view
     * model can outlive the activity across configuration changes.
     */
    override fun onDestroy() {
        viewModel.drawCollidersEvent.removeObservers(this)
        viewModel.drawGrabPositionEvent.removeObservers(this)
        viewModel.showMessageEvent.removeObservers(this)
        viewModel.clearGrabPositionEvent.removeObservers(this)
        viewModel.importEvent.removeObservers(this)
        viewModel.clickablePartsEvent.removeObservers(this)
        viewModel.openMyWorksEvent.removeObservers(this)
        super.onDestroy()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onCreate, so binding is already set; a missing bundle leaves the preview
        // untouched.
        savedInstanceState.getBundle("zoom_image_view_state")?.let {
            binding.imgPreview.restoreCurrentInstanceState(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onRestoreInstanceState reads back.
        outState.putBundle("zoom_image_view_state", binding.imgPreview.saveCurrentInstanceState())
    }

    override fun onStop() {
        super.onStop()
        // Every stop reports RESULT_OK to the caller, whether or not anything was saved.
        setResult(Activity.RESULT_OK)
    }

    companion object {
        fun getLaunchIntent(
            context: Context,
            path: String,
            hasMyWork: Boolean = false,
            mainListener: MainListener?
        ): Intent {
            // Building the intent also stores mainListener in the shared top-level listener,
            // replacing any earlier value, including with null.
            listener = mainListener
            return Intent(context, EditorActivity::class.java).apply {
                // These two keys must match the ones onCreate reads when it calls viewModel.start.
                putExtra("intent_path_key_mel", path)
                putExtra("intent_has_my_work_key", hasMyWork)
            }
        }

        /**
         * Puts the same extras as getLaunchIntent but starts the activity directly with no result
         * expected, and does not change listener.
         */
        fun start(context: Context, path: String, hasMyWork: Boolean = false) {
            context.startActivity(
                Intent(context, EditorActivity::class.java).apply {
                    putExtra("intent_path_key_mel", path)
                    putExtra("intent_has_my_work_key", hasMyWork)
                }
            )
        }

        const val RESULT_OPEN_WORKS = 3344
    }
}
