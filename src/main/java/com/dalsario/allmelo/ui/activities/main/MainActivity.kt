/*
 * Hosts the app's main screen: it inflates a data-bound layout around a navigation host, wires a
 * bottom navigation bar and toolbar buttons to the NavController, and mirrors each destination's
 * title into MainViewModel. When the user has not purchased, onCreate prepares interstitial and
 * rewarded ad loaders, which the MainListener methods then show on request. Field initializers
 * register result launchers and a broadcast receiver before onCreate; the receiver is registered
 * in onCreate and unregistered in onDestroy. Observers for view model, network and billing events
 * are attached in onStart, and the network and billing ones are removed again in onStop.
 */
package com.dalsario.allmelo.ui.activities.main

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController

import com.dalsario.allmelo.R
import com.dalsario.allmelo.databinding.ActivityMainBinding
import com.dalsario.allmelo.model.ads.InitializerAds
import com.dalsario.allmelo.model.ads.InterstitialLoader
import com.dalsario.allmelo.model.ads.RewardedLoader
import com.dalsario.allmelo.model.ads.admob.InterstitialRewardAdMobLoader
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.manager.NetworkMonitor
import com.dalsario.allmelo.ui.activities.billing.BillingActivity
import com.dalsario.allmelo.ui.activities.editor.EditorActivity
import com.dalsario.allmelo.ui.dialogs.offers.OffersDialog
import com.dalsario.allmelo.ui.dialogs.offers.OffersViewModel
import com.dalsario.allmelo.ui.itemGif
import com.dalsario.allmelo.utils.actionPick
import com.dalsario.allmelo.utils.collapse
import com.dalsario.allmelo.utils.expand
import com.dalsario.allmelo.utils.getApp
import com.dalsario.allmelo.utils.showSnackBar

import kotlin.LazyThreadSafetyMode
import kotlin.lazy

import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), MainListener {

    /**
     * Both view models come from Koin through the viewModel() delegate; mainViewModel is also
     * handed to the layout binding in onCreate.
     */
    private val mainViewModel: MainViewModel by viewModel()
    private val offersViewModel: OffersViewModel by viewModel()
    /**
     * NONE is enough because the controller is only read on the main thread. It is resolved lazily
     * since R.id.nav_host_fragment exists only after setContentView in onCreate.
     */
    private val navController: NavController by lazy(LazyThreadSafetyMode.NONE) {
        findNavController(R.id.nav_host_fragment)
    }

    private lateinit var binding: ActivityMainBinding
    private lateinit var navOptions: NavOptions

    /**
     * Registered as a field initializer so registration happens before the activity reaches
     * STARTED. It receives the BillingActivity result: only on RESULT_OK with a non-null
     * "intent_path_key_mel" extra does it open EditorActivity with that path, and otherwise it
     * does nothing.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            { result ->
                if (result.resultCode == RESULT_OK) {
                    val path =
                        result.data?.getStringExtra("intent_path_key_mel") ?: return@registerForActivityResult
                    EditorActivity.start(context = this, path = path)
                }
            }
        )

    /**
     * Public so other screens can launch through it; whatever the result code, returning only
     * refreshes the premium banner and button.
     */
    val editorActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(),
            {
                updatePremiumVisibility()
            })

    /**
     * Copied from the launch intent in onCreate and cleared after the first onStart acts on it, so
     * later onStart calls do not jump to My Works again.
     */
    private var isFromEditor = false

    /**
     * The ad loaders stay null when the user has purchased, and interstitialRewardLoader also
     * stays null when isRussianCountry is true; the show methods below then do nothing.
     */
    private var billingManager: BillingManager? = null
    private var interstitialRewardLoader: InterstitialRewardAdMobLoader? = null
    private var interstitialLoader: InterstitialLoader? = null
    private var rewardedLoader: RewardedLoader? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding must exist and be set as content before navController is first read, because
        // the nav host lives inside this layout.
        binding = ActivityMainBinding.inflate(layoutInflater).apply {
            viewModel = this@MainActivity.mainViewModel
            lifecycleOwner = this@MainActivity
        }
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        billingManager = BillingManager(this@MainActivity)
        // Ads are prepared only for users who have not purchased; the reward interstitial
        // additionally needs isRussianCountry to be false.
        if (billingManager!!.isPurchased().not()) {
            if (with(InitializerAds) { this@MainActivity.isRussianCountry() }.not()) {
                interstitialRewardLoader = InterstitialRewardAdMobLoader()
                interstitialRewardLoader!!.prepare(this@MainActivity)
            }
            interstitialLoader = InterstitialLoader()
            interstitialLoader!!.prepare(this@MainActivity)
            rewardedLoader = RewardedLoader()
            rewardedLoader!!.prepare(this@MainActivity)
        }

        // RECEIVER_NOT_EXPORTED keeps other apps from delivering OFFER_UPDATE_ACTION here.
        // offerTimerReceiver is declared lower in the class, but as a property it is built when
        // the activity is constructed, so it already exists at this point.
        ContextCompat.registerReceiver(
            this,
            offerTimerReceiver,
            IntentFilter(OFFER_UPDATE_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        mainViewModel.start()

        binding.offerButton.itemGif(R.raw.sandglass)

        isFromEditor = this.intent.getBooleanExtra(IS_FROM_EDITOR, false)
    }

    /**
     * Only OFFER_UPDATE_ACTION is acted on; any other action or a null intent is ignored.
     */
    private val offerTimerReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                OFFER_UPDATE_ACTION -> {
                    mainViewModel.updateOfferTimerNotifier()
                }
            }
        }
    }

    override fun onDestroy() {
        // Balances the registration made in onCreate.
        this@MainActivity.unregisterReceiver(offerTimerReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Applies only when the activity was started with IS_FROM_SPLASH true; the extra stays in
        // the intent, so this runs on every resume of such a launch.
        if (intent.getBooleanExtra(IS_FROM_SPLASH, false).not()) return

        if (with(InitializerAds) { this@MainActivity.isRussianCountry() }) {
            getApp().yAppOpenManager?.unblocking()
        } else {
            getApp().appOpenManager?.unblocking()
        }
    }

    override fun onStart() {
        super.onStart()
        // An event's content is acted on only when getContentIfNotHandled returns non-null. The
        // snackbar is shown only when the event arrives while isNetworkConnected is false.
        NetworkMonitor.stateChangedEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let {
                if (NetworkMonitor.isNetworkConnected.not()) {
                    binding.root.showSnackBar(
                        getString(R.string.message_network_error),
                        false
                    )
                }
            }
        }

        BillingManager.stateChangedEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let {
                updatePremiumVisibility()
            }
        }

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                mainViewModel.onClickBackPress()
            }
        })

        // true means the user is inside a nested screen, so the back stack is popped; false closes
        // the activity.
        mainViewModel.arrowBackPressed.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { isOutsideTabs ->
                when (isOutsideTabs) {
                    true -> {
                        navController.popBackStack()
                    }

                    false -> {
                        finish()
                    }
                }
            }
        }

        mainViewModel.hideBottomNavigation.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { isHide ->
                with(binding.bottomNavigationView) {
                    when (isHide) {
                        true -> this.collapse()
                        false -> this.expand()
                    }
                }
            }
        }

        mainViewModel.actionPickEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { link ->
                actionPick(link)
            }
        }

        // Only the second and third values of the triple are used, as the offer's start and end
        // times.
        mainViewModel.openOffersDialogEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { data ->
                OffersDialog(
                    activity = this@MainActivity,
                    viewModel = offersViewModel,
                    timeStart = data.second,
                    timeEnd = data.third
                ).show()
            }
        }

        // The app-open manager matching the region is initialized only when mainViewModel.count is
        // above 1, so on a count of 0 or 1 none is started.
        when (with(InitializerAds) { this@MainActivity.isRussianCountry() }) {
            true -> {
                if (mainViewModel.count > 1) {
                    getApp().yAppOpenManager?.initialize()
                }
            }

            false -> {
                if (mainViewModel.count > 1) {
                    getApp().appOpenManager?.initialize()
                }
            }
        }

        navOptions = NavOptions.Builder()
            .setEnterAnim(R.anim.fade_in)
            .setExitAnim(R.anim.fade_out)
            .setPopEnterAnim(R.anim.fade_in)
            .setPopExitAnim(R.anim.fade_out)
            .build()

        // Each destination change is reported to the view model first. The five listed
        // destinations then set the activity title, which the overridden setTitle forwards to the
        // view model as well; other destinations keep the previous title.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            mainViewModel.onDestinationChangedFragment(destination)
            when (destination.id) {
                R.id.nav_fragment_tabs -> {
                    this@MainActivity.title = getString(R.string.menu_item_mods)
                }

                R.id.nav_fragment_editor -> {
                    this@MainActivity.title = getString(R.string.menu_item_editor)
                }

                R.id.nav_fragment_works -> {
                    this@MainActivity.title = getString(R.string.menu_item_my_works)
                }

                R.id.nav_fragment_settings -> {
                    this@MainActivity.title = getString(R.string.text_title_settings)
                }

                R.id.nav_fragment_help -> {
                    this@MainActivity.title = getString(R.string.text_help)
                }
            }
        }

        // Selecting the menu item after navigating keeps the bottom bar in step with the screen
        // that is shown.
        if (this.isFromEditor) {
            navigateTo(R.id.nav_fragment_works)
            binding.bottomNavigationView.selectedItemId = R.id.nav_fragment_works
            this.isFromEditor = false
        }

        binding.btnOptions.setOnClickListener {
            navigateTo(R.id.nav_fragment_settings)
        }

        binding.btnPremium.setOnClickListener {
            resultLauncher.launch(BillingActivity.getStartIntent(this@MainActivity, false))
        }

        // A null tint lets the menu icons keep their own colors. The listener set after
        // setupWithNavController replaces the one it installed, so every item selection goes
        // through the mapping below and uses the fade navOptions.
        binding.bottomNavigationView.apply {
            this.itemIconTintList = null
            this.setupWithNavController(navController)
            this.setOnItemSelectedListener { item ->
                val destination = when (item.itemId) {
                    R.id.nav_fragment_tabs -> R.id.nav_fragment_tabs
                    R.id.nav_fragment_editor -> R.id.nav_fragment_editor
                    R.id.nav_fragment_works -> R.id.nav_fragment_works
                    else -> {
                        // Only the three listed menu ids are accepted; any other item id in the
                        // bottom menu throws here, so a new menu item must be added to this
                        // mapping.
                        throw IllegalArgumentException("")
                    }
                }

                // Tapping the current destination again returns false and skips navigation; for
                // example, while on nav_fragment_works, tapping Works does nothing. A null current
                // destination makes the check false, so navigation proceeds.
                if (navController.currentDestination?.id?.equals(destination) == true) {
                    return@setOnItemSelectedListener false
                }
                navController.navigate(destination, null, navOptions)
                true
            }
        }
    }

    override fun onStop() {
        // Removes every observer this activity holds on these two events.
        NetworkMonitor.stateChangedEvent.removeObservers(this)
        BillingManager.stateChangedEvent.removeObservers(this)
        super.onStop()
    }

    override fun setTitle(title: CharSequence?) {
        mainViewModel.setTitle(title.toString())
        super.setTitle(title)
    }

    /**
     * Each show method hands the call to its loader; when that loader is null, nothing is shown
     * and the callback is not invoked here.
     */
    override fun showInterstitial(activity: Activity, onDismiss: () -> Unit) {
        interstitialLoader?.show(activity, onDismiss)
    }

    override fun show(activity: Activity, onReward: (Boolean) -> Unit) {
        interstitialRewardLoader?.show(activity, onReward)
    }

    override fun showRewarded(activity: Activity, onReward: (Boolean) -> Unit) {
        rewardedLoader?.show(activity, onReward)
    }

    override fun showYandex(activity: Activity, onReward: (Boolean) -> Unit) {
        rewardedLoader?.showYandex(activity, onReward)
    }

    /**
     * Can only hide the banner and premium button, never show them again. It returns early when
     * billingManager is null, and executePendingBindings applies the visibility change at once.
     */
    private fun updatePremiumVisibility() {
        val isPurchased = billingManager?.isPurchased() ?: return
        if (isPurchased) {
            binding.apply {
                googleBanner.visibility = View.GONE
                btnPremium.visibility = View.GONE
                this.executePendingBindings()
            }
        }
    }

    private fun navigateTo(
        destination: Int,
    ) {
        // Every navigation uses the same fade-in and fade-out animations, both forward and on pop.
        navController.navigate(destination, null, navOptions)
    }

    companion object {

        const val IS_FROM_SPLASH = "is_from_splashScreen"
        const val IS_FROM_EDITOR = "is_from_editorScreen"
        const val OFFER_UPDATE_ACTION = "offer_update_action"

        /**
         * Puts both flags as intent extras: onCreate reads IS_FROM_EDITOR and onResume reads
         * IS_FROM_SPLASH.
         */
        fun start(
            context: Context,
            isFromSplash: Boolean,
            isFromEditor: Boolean
        ) = context.startActivity(
            Intent(context, MainActivity::class.java).apply {
                this.putExtra(IS_FROM_SPLASH, isFromSplash)
                this.putExtra(IS_FROM_EDITOR, isFromEditor)
            }
        )
    }
}
