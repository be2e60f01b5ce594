/*
 * Splash screen that plays a Lottie animation while deciding whether ads need setting up. It
 * creates a BillingManager and feeds it the stored purchase flag. Non-purchasers get ads
 * initialized, either directly or after a consent info update; otherwise SplashViewModel.start()
 * runs. nextEvent is observed only between onStart and onStop. When it fires,
 * onShowBillingActivity is called in both branches, then BillingActivity or MainActivity opens and
 * the splash finishes.
 */
package com.dalsario.allmelo.ui.activities.splash

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

import com.dalsario.allmelo.R
import com.dalsario.allmelo.databinding.ActivitySplashBinding
import com.dalsario.allmelo.model.ads.AdMobUserMessagingPlatform
import com.dalsario.allmelo.model.ads.InitializerAds
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.model.manager.NetworkMonitor
import com.dalsario.allmelo.ui.activities.billing.BillingActivity
import com.dalsario.allmelo.ui.activities.main.MainActivity
import com.dalsario.allmelo.utils.onCompleteAnimation
import com.dalsario.allmelo.utils.showSnackBar

import unnamed.InfoUpdateListener
import unnamed.SplashActivityLambda

@SuppressLint("CustomSplashScreen")
class SplashActivity : AppCompatActivity() {

    /**
     * Created in onCreate and released in onDestroy.
     */
    var billingManager: BillingManager? = null
    /**
     * Created only on the ads path in updateContent; it stays null for purchasers.
     */
    var initializerAds: InitializerAds? = null

    val viewModel by viewModel<SplashViewModel>()

    lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding's lifecycle owner lets LiveData-bound layout expressions update.
        binding = ActivitySplashBinding
            .inflate(layoutInflater)
            .apply { lifecycleOwner = this@SplashActivity }
        setContentView(binding.root)

        billingManager = BillingManager(this)
        updateContent()
    }

    override fun onDestroy() {
        billingManager?.destroy()
        initializerAds = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Restarts the animation after a resume unless it is still running.
        if (!binding.lottieAnimationView.isAnimating) {
            binding.lottieAnimationView.playAnimation()
        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.apply {
            nextEvent.observe(this@SplashActivity) { event ->
                event?.getContentIfNotHandled()?.let { showResult ->
                    val purchased = billingManager?.isPurchased() ?: false
                    viewModel.onShowBillingActivity()
                    // BillingActivity opens only when nothing is purchased and showResult is true.
                    // For example, purchased true or showResult false leads to MainActivity.
                    if (!purchased && showResult) {
                        BillingActivity.start(this@SplashActivity, true)
                    } else {
                        MainActivity.start(this@SplashActivity, true, false)
                    }
                    // Finishing removes the splash from the back stack.
                    finish()
                }
            }
            // A failed fetch reports the network message.
            showMessageEvent.observe(this@SplashActivity) { event ->
                event?.getContentIfNotHandled()?.let { (message, autoClose) ->
                    binding.root.showSnackBar(getString(message as Int), autoClose)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        if (!binding.lottieAnimationView.isAnimating) {
            binding.lottieAnimationView.pauseAnimation()
        }
        // Observers are added in every onStart, so removing them here keeps them from piling up.
        viewModel.nextEvent.removeObservers(this)
        viewModel.showMessageEvent.removeObservers(this)
    }

    fun start() {
        // Does nothing while initializerAds is null.
        initializerAds?.initialize(SplashActivityLambda(this, 1))
    }

    private fun updateContent() {
        binding.lottieAnimationView.onCompleteAnimation(SplashActivityLambda(this, 0))
        // getPurchase blocks until the stored flag is read. It runs before the check below so the
        // manager knows about the stored purchase.
        billingManager!!.setYanPurchased(viewModel.getPurchase())
        // Ads are prepared only when neither the billing manager nor the stored flag reports a
        // purchase.
        if (!billingManager!!.isPurchased() && !viewModel.getPurchase()) {
            initializerAds = InitializerAds(this)
            if (with(InitializerAds) { isRussianCountry() }) {
                start()
            } else {
                // When getInstance returns null, no info update is requested.
                AdMobUserMessagingPlatform
                    .getInstance(applicationContext)
                    ?.let { it.requestInfoUpdate(this, InfoUpdateListener(it, this)) }
            }
        } else {
            viewModel.start()
        }
        // The offline message does not auto-close and is shown whichever path was taken.
        if (!NetworkMonitor.isNetworkConnected) {
            binding.root.showSnackBar(getString(R.string.message_network_error), false)
        }
    }
}
