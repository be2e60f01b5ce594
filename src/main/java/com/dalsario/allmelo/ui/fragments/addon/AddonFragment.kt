/*
 * Shows one addon through data binding on AddonViewModel and turns its LiveData events into
 * dialogs, the editor, sharing and snackbars. Install, share and open go through runAction, which
 * stores the action in addonEvent and calls handleNext; handleNext runs the action at once when
 * isUnlocked allows it, else after a rewarded ad shown by the hosting MainListener. selectionStart
 * and selectionEnd hold shared reward state: writing selectionEnd redraws the progress bar and
 * reward icons using the current selectionStart, so selectionStart has to be set first for the two
 * to agree. Banner ads load only for users who have not purchased.
 */
package com.dalsario.allmelo.ui.fragments.addon

import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.dalsario.allmelo.databinding.FragmentAddonBinding
import com.dalsario.allmelo.model.ads.BannerLoader
import com.dalsario.allmelo.model.ads.InitializerAds
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.repositories.PreferencesRepository
import com.dalsario.allmelo.ui.activities.main.MainListener
import com.dalsario.allmelo.ui.dialogs.LoadingDialog
import com.dalsario.allmelo.ui.dialogs.ProgressDialog
import com.dalsario.allmelo.ui.dialogs.offers.OffersDialog
import com.dalsario.allmelo.ui.dialogs.offers.OffersViewModel
import com.dalsario.allmelo.ui.fragments.BaseFragment
import com.dalsario.allmelo.utils.enable
import unnamed.ActionRunnable
import unnamed.HandleNextCallback
import unnamed.RewardedAdResultHandler

class AddonFragment : BaseFragment() {

    var binding: FragmentAddonBinding? = null
    /**
     * NONE mode does no locking, so the view model is built on the first viewModel() call, which
     * must come from the main thread.
     */
    private val viewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, AddonViewModelProvider(this, null, AddonViewModelOwnerProvider(this), null))
    private val offersViewModelLazy =
        lazy(LazyThreadSafetyMode.NONE, OffersViewModelProvider(this, null, OffersViewModelOwnerProvider(this), null))
    val offersViewModel: OffersViewModel
        get() = offersViewModelLazy.value as OffersViewModel
    var progressDialog: ProgressDialog? = null
    var offersDialog: OffersDialog? = null
    // Shown while a rewarded video is on its way
    var dialog: Dialog? = null
    /**
     * The action handleNext will run. Only runAction writes it, so the download button leaves
     * whatever value the last other button stored.
     */
    var addonEvent = AddonEvent.DOWNLOAD
    var mainListener: MainListener? = null
    private var billingManager: BillingManager? = null
    private var bannerLoader: BannerLoader? = null

    // Rewards the addon asks for (start) and has earned (end), from AddonViewModel.rewardedData
    var selectionStart = 0
    var selectionEnd = 0
        set(value) {
            field = value
            showRewardState()
        }
    /**
     * Delegates to selectionEnd, so writing rewardCount also goes through that setter and redraws
     * the reward state.
     */
    var rewardCount by this::selectionEnd

    /**
     * Registered in a property initializer so the launcher exists before the fragment starts,
     * which registration requires. A cancelled picker hands the view model a null uri.
     */
    val folderLauncher: ActivityResultLauncher<Uri?> =
        registerForActivityResult(ActivityResultContracts.OpenDocumentTree()) { viewModel().onDocumentTreeLauncherResult(it) }

    fun viewModel() = viewModelLazy.value as AddonViewModel

    /**
     * Gives false when no offers dialog has been created yet.
     */
    fun isOffersDialogShowing() = offersDialog?.isShowing == true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that do not implement MainListener leave this null, and the ad calls in handleNext
        // are skipped through the safe call.
        if (context is MainListener) {
            this.mainListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAddonBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel()
            // With the view's lifecycle owner, bound LiveData stops updating once the view is
            // destroyed, even though the fragment lives on.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        // Pairs with registerBaseObservers in onViewCreated.
        clearBaseObservers(viewModel())
        // Dialogs are closed before the view goes away so none outlives the window it was shown
        // over.
        progressDialog?.dismiss()
        dialog?.dismiss()
        super.onDestroyView()
        // Nulled last; callbacks that arrive later see null through binding?. and the null check
        // in rewardedAction, and skip their view work.
        binding = null
    }

    override fun onDestroy() {
        billingManager?.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel()
        registerBaseObservers(viewModel)
        // Every observer is tied to viewLifecycleOwner, so each is removed when the view is
        // destroyed and added again when the view is recreated.
        viewModel.isProgressEvent.observe(viewLifecycleOwner, ProgressDialogVisibilityObserver(this))
        viewModel.progressCount.observe(viewLifecycleOwner, ProgressValueObserver(this))
        viewModel.rewardedData.observe(viewLifecycleOwner, SelectionObserver(this))
        viewModel.openOffersDialogEvent.observe(viewLifecycleOwner, ShowOffersObserver(this))
        viewModel.openDialogToInstall.observe(viewLifecycleOwner, ShowMelmodListWithCallbacksObserver(this))
        viewModel.openMelChangeDialog.observe(viewLifecycleOwner, ShowMelmodListObserver(this))
        viewModel.openOnEditor.observe(viewLifecycleOwner, OpenEditorObserver(this))
        viewModel.openDocumentTree.observe(viewLifecycleOwner, OpenFolderObserver(this))
        viewModel.shareEvent.observe(viewLifecycleOwner, ShareObserver(this))
        viewModel.openOnFinder.observe(viewLifecycleOwner, SnackBarObserver(this))

        binding?.run {
            // The pager's adapter is set by its binding once the addon arrives; the dots follow it.
            imageViewPager.addOnAdapterChangeListener { pager, _, adapter ->
                if (adapter != null) dotsPagerIndicator.setViewPager(pager)
            }
            // Download skips the reward gate and goes straight to the view model; the other
            // buttons pass their number unchanged to HandleNextCallback.
            btnDownload.setOnClickListener { hasSingleClick { viewModel.onPreDownloadClick() } }
            btnInstall.setOnClickListener { hasSingleClick { runAction(AddonEvent.INSTALL, 0) } }
            btnShare.setOnClickListener { hasSingleClick { runAction(AddonEvent.SHARE, 2) } }
            buttonOpenInEditor.setOnClickListener { hasSingleClick { runAction(AddonEvent.OPEN, 3) } }
        }

        // Purchasers get no banner; Yandex serves Russia and Belarus, AdMob everyone else.
        if (!BillingManager.purchased) {
            bannerLoader = BannerLoader()
            // with(InitializerAds) brings into scope the isRussianCountry extension that
            // InitializerAds declares.
            if (with(InitializerAds) { requireActivity().isRussianCountry() }) {
                bannerLoader?.prepareAndShowYan(requireActivity(), binding!!.yandexBanner)
            } else {
                bannerLoader?.prepareAndShowAdmob(requireActivity(), binding!!.googleBanner)
            }
        }

        billingManager = BillingManager(requireActivity())
        // arguments can be null when the fragment was created without a bundle.
        viewModel.bind(billingManager, arguments)
    }

    private fun runAction(event: AddonEvent, kind: Int) {
        addonEvent = event
        handleNext(HandleNextCallback(this, kind))
    }

    /**
     * Runs the pending action (addonEvent) at once when it is unlocked, else after a rewarded
     * video; a watched video counts for the addon and unlocks install, share or open for it.
     */
    fun handleNext(next: () -> Unit) {
        // Captured so the reward handler records the action that was asked for, even if addonEvent
        // changes while the ad plays.
        val event = addonEvent
        // An unlocked action runs straight away, with no loading dialog and no ad.
        if (isUnlocked(event)) return next()
        binding?.btnDownload?.enable(false)
        // Kept in a field so onDestroyView can dismiss it if the view goes away first.
        dialog = LoadingDialog(requireActivity()).apply { show() }
        val onReward = RewardedAdResultHandler(this) {
            // Only install, share and open are remembered. For INSTALL on an addon titled X, X is
            // added to the list stored under KEY_INSTALL and the install icon is hidden; with no
            // addon loaded, the list is saved unchanged.
            rewardedAction(event)?.let { (key, icon) ->
                val titles = viewModel().getRewardedList(key)
                viewModel().addon.value?.let { titles.add(it.title) }
                viewModel().setRewardedList(key, titles)
                icon.visibility = View.GONE
            }
            next()
        }
        if (with(InitializerAds) { requireActivity().isRussianCountry() }) {
            mainListener?.showYandex(requireActivity(), onReward)
        } else {
            mainListener?.show(requireActivity(), onReward)
        }
    }

    fun openEditor(path: String) {
        // Posting to the main looper runs the editor step after the current callback returns, and
        // on the main thread whatever thread calls this.
        Handler(Looper.getMainLooper()).post(ActionRunnable(2, this, path))
    }

    // The rewarded-list key and reward icon of an action unlocked on its own; download has none
    private fun rewardedAction(event: AddonEvent): Pair<String, View>? {
        // Gives null once the view is gone, so callers fall back to the count rule and leave the
        // icons alone.
        val binding = binding ?: return null
        return when (event) {
            AddonEvent.INSTALL -> PreferencesRepository.KEY_INSTALL to binding.rewardInstall
            AddonEvent.SHARE -> PreferencesRepository.KEY_SHARE to binding.rewardShare
            AddonEvent.OPEN -> PreferencesRepository.KEY_OPEN to binding.rewardOpen
            AddonEvent.DOWNLOAD -> null
        }
    }

    /**
     * Every action is unlocked once the addon has earned its rewards (paid users always have);
     * install, share and open also once a video was watched for them. Sets the action's icon.
     */
    private fun isUnlocked(event: AddonEvent): Boolean {
        // With selectionStart 3, a count of 3 unlocks and 2 does not. Both start at 0, so
        // everything counts as unlocked until rewardedData arrives.
        var unlocked = rewardCount >= selectionStart
        // Download, or no binding, ends here with the count rule alone.
        val (key, icon) = rewardedAction(event) ?: return unlocked
        if (unlocked) icon.visibility = View.GONE
        else viewModel().showIc(viewModel().getRewardedList(key), icon) { unlocked = it }
        return unlocked
    }

    private fun showRewardState() {
        binding?.progressReward?.apply {
            // With selectionStart 3 and selectionEnd 1, the bar shows one third.
            max = selectionStart
            progress = selectionEnd
        }
        // Called only for its effect on the icons; the unlocked results are dropped.
        listOf(AddonEvent.INSTALL, AddonEvent.SHARE, AddonEvent.OPEN).forEach { isUnlocked(it) }
    }
}
