/*
 * Lists the user's saved works and turns taps on them into editor launches, downloads, installs
 * and shares, with ads in front of most of them unless BillingManager reports a purchase. The view
 * model drives the screen through one-shot events (open, share, message, show in folder), which
 * onViewCreated observes and onDestroyView unregisters. Download, install and share taps record
 * the item in selectedItem and go through requestRewardInterstitial, which checks storage
 * permission first. A plain item tap goes through showInterstitial instead. Both result launchers
 * are registered in init because AndroidX requires registration before the fragment reaches the
 * created state.
 */
package com.dalsario.allmelo.ui.fragments.works

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dalsario.allmelo.R
import com.dalsario.allmelo.databinding.FragmentWorksBinding
import com.dalsario.allmelo.model.ads.BannerLoader
import com.dalsario.allmelo.model.ads.InitializerAds
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.activities.editor.EditorActivity
import com.dalsario.allmelo.ui.activities.main.MainListener
import com.dalsario.allmelo.ui.adapters.MelWorkAdapter
import com.dalsario.allmelo.ui.fragments.BaseFragment
import com.dalsario.allmelo.ui.fragments.addon.AddonEvent
import com.dalsario.allmelo.utils.PermissionsUtils
import com.dalsario.allmelo.utils.share
import com.dalsario.allmelo.utils.showMessage
import com.dalsario.allmelo.utils.showSnackBarAction
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.FileExportCallback
import unnamed.InterstitialCallback
import unnamed.ItemAction
import unnamed.RewardAction
import unnamed.RewardCallback
import unnamed.WorksResultHandler

class WorksFragment : BaseFragment() {

    val viewModel: WorksViewModel by viewModel()
    /**
     * Non-null only between onCreateView and onDestroyView, so callbacks that can run outside that
     * window read it with ?. and skip their work when it is null.
     */
    var binding: FragmentWorksBinding? = null
    val editorLauncher: ActivityResultLauncher<Intent>
    /**
     * Records the AddonEvent of a reward action that was held back while storage permission was
     * being requested.
     */
    var pendingEvent: AddonEvent? = null
    val permissionLauncher: ActivityResultLauncher<Array<String>>
    /**
     * Set by download, install and share taps but not by a plain item tap, so it holds the last
     * item that needed a reward ad.
     */
    var selectedItem: PreviewData? = null
    var bannerLoader: BannerLoader? = null
    /**
     * Stays null when the host activity does not implement MainListener, and then the ad calls
     * below do nothing and their actions are not run.
     */
    var mainListener: MainListener? = null

    init {
        // Its results go to a WorksResultHandler tagged 0, and the permission results go to one
        // tagged 1.
        this.editorLauncher = registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
                WorksResultHandler<ActivityResult>(this, 0)
        )
        this.permissionLauncher = registerForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
                WorksResultHandler(this, 1)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainListener) {
            this.mainListener = context
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // The layout gets the view model and uses the activity as its lifecycle owner, so its
        // LiveData bindings follow the activity's lifecycle rather than the view's.
        this.binding = FragmentWorksBinding.inflate(inflater)
        binding!!.viewModel = viewModel
        binding!!.lifecycleOwner = requireActivity()
        return binding!!.root
    }

    override fun onDestroyView() {
        // Runs before super.onDestroyView and before binding is cleared, while the view lifecycle
        // owner is still available.
        viewModel.openWorkEvent.removeObservers(getViewLifecycleOwner())
        viewModel.shareEvent.removeObservers(getViewLifecycleOwner())
        viewModel.showMessageEvent.removeObservers(getViewLifecycleOwner())
        viewModel.openOnFinder.removeObservers(getViewLifecycleOwner())
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be collected while the fragment
        // instance lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.openWorkEvent.observe(getViewLifecycleOwner()) { event ->
            if (event != null) {
                val previewData = event.getContentIfNotHandled()
                // A null payload from getContentIfNotHandled is skipped, so the editor opens only
                // for an event that has not yet been handled.
                if (previewData != null) {
                    // The work's file path, the true flag and mainListener are passed to
                    // getLaunchIntent unchanged.
                    val intent = EditorActivity.getLaunchIntent(requireContext(), previewData.filePath, true, mainListener)
                    editorLauncher.launch(intent)
                }
            }
        }
        viewModel.shareEvent.observe(getViewLifecycleOwner()) { event ->
            if (event != null) {
                val triple = event.getContentIfNotHandled()
                if (triple != null) {
                    // The triple's parts are passed to share in order, after the activity.
                    share(
                            requireActivity(),
                            triple.first,
                            triple.second,
                            triple.third
                    )
                }
            }
        }
        viewModel.showMessageEvent.observe(this) { event ->
            if (event != null) {
                val message = event.getContentIfNotHandled()
                if (message != null) {
                    showNotification(message)
                }
            }
        }
        viewModel.openOnFinder.observe(getViewLifecycleOwner()) { event ->
            if (event != null) {
                val pair = event.getContentIfNotHandled()
                if (pair != null) {
                    val message = pair.first
                    val path = pair.second
                    val root = this.binding?.root
                    // The snackbar needs the root view, so the event is dropped once the view is
                    // gone.
                    if (root != null) {
                        val text = getString(R.string.text_show)
                        root.showSnackBarAction(
                                message,
                                text,
                                FileExportCallback(5, this, path)
                        )
                    }
                }
            }
        }
        // Delete goes straight to the view model with no ad or permission check, while every other
        // callback first passes through an ad flow.
        val onItemCallback = object : MelWorkAdapter.OnItemCallback {
            override fun onClickDelete(previewData: PreviewData) {
                viewModel.onClickDelete(previewData)
            }

            override fun onClickDownload(previewData: PreviewData) {
                selectedItem = previewData
                requestRewardInterstitial(AddonEvent.DOWNLOAD, ItemAction(this@WorksFragment, previewData, 0))
            }

            override fun onClickInstall(previewData: PreviewData) {
                selectedItem = previewData
                requestRewardInterstitial(AddonEvent.INSTALL, ItemAction(this@WorksFragment, previewData, 1))
            }

            override fun onClickItem(previewData: PreviewData) {
                showInterstitial(ItemAction(this@WorksFragment, previewData, 2))
            }

            override fun onClickShare(previewData: PreviewData) {
                selectedItem = previewData
                requestRewardInterstitial(AddonEvent.SHARE, ItemAction(this@WorksFragment, previewData, 3))
            }
        }
        binding?.recyclerView?.adapter = MelWorkAdapter(onItemCallback)
        // Paying users get no banner, and bannerLoader stays null for them.
        if (!BillingManager.purchased) {
            bannerLoader = BannerLoader()
            // Yandex banner for Russian users, AdMob banner otherwise
            if (with(InitializerAds) { requireActivity().isRussianCountry() }) {
                bannerLoader?.prepareAndShowYan(requireActivity(), binding!!.yandexBanner)
            } else {
                bannerLoader?.prepareAndShowAdmob(requireActivity(), binding!!.googleBanner)
            }
        }
        // Called only after all observers and the adapter are set up.
        viewModel.bind()
    }

    // Runs the action behind a rewarded ad once storage permission is granted;
    // otherwise remembers the event and asks for the permission first.
    private fun requestRewardInterstitial(event: AddonEvent, action: () -> Unit) {
        val rewardAction = RewardAction(22, this, action)
        // Both storage permissions are requested together, and while that request is pending the
        // action is not invoked here.
        if (PermissionsUtils.isStoragePermissionGranted(requireActivity())) {
            rewardAction.invoke()
        } else {
            pendingEvent = event
            permissionLauncher.launch(
                    arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
            )
        }
    }

    private fun showInterstitial(action: () -> Unit) {
        // A purchase skips the ad and runs the action at once.
        if (BillingManager.purchased) {
            action.invoke()
        } else {
            // The host, MainActivity, is the MainListener that shows the ad and then runs the action.
            mainListener?.showInterstitial(requireActivity(), InterstitialCallback(7, action))
        }
    }

    private fun showNotification(pair: Pair<Any, Boolean>) {
        val root = binding?.root
        if (root != null) {
            root.showMessage(pair)
        }
    }

    /**
     * With a purchase the action runs directly. Otherwise a context that isRussianCountry reports
     * true for uses showYandex, and any other or a null context uses show, each wrapping the
     * action in a RewardCallback tagged 0 or 1.
     */
    fun showRewardInterstitial(action: () -> Unit) {
        if (BillingManager.purchased) {
            action.invoke()
        } else {
            val context = context
            // context is read once into a local because it is null while the fragment is detached,
            // and in that case the code falls back to show.
            if (context != null && with(InitializerAds) { context.isRussianCountry() }) {
                mainListener?.showYandex(requireActivity(), RewardCallback(action, this, 0))
            } else {
                mainListener?.show(requireActivity(), RewardCallback(action, this, 1))
            }
        }
    }

    companion object {
        const val initialIndex = 0
    }
}
