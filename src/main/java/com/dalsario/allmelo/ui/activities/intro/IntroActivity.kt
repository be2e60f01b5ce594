/*
 * Runs the intro screen, bound to IntroViewModel through data binding, from which the user either
 * closes to MainActivity or buys a subscription. onCreate builds the binding and a BillingManager,
 * then hands that manager to viewModel.start, which loads the page texts and later reads prices
 * from it. When the view model emits its next event, the activity starts the subscription flow.
 */
package com.dalsario.allmelo.ui.activities.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import com.dalsario.allmelo.R
import com.dalsario.allmelo.databinding.ActivityIntroBinding
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.ui.activities.main.MainActivity
import com.dalsario.allmelo.utils.Utils
import org.koin.androidx.viewmodel.ext.android.viewModel

class IntroActivity : AppCompatActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, IntroActivity::class.java))
        }
    }

    private val viewModel by viewModel<IntroViewModel>()

    private var binding: ActivityIntroBinding? = null
    private var billingManager: BillingManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityIntroBinding.inflate(layoutInflater)
        binding?.viewModel = viewModel
        binding?.lifecycleOwner = this
        setContentView(binding!!.root)

        // One manager per activity instance; the view model keeps this same reference after start.
        billingManager = BillingManager(this)

        binding?.btnClose?.setOnClickListener { goNext() }

        val animation = AnimationUtils.loadAnimation(this, R.anim.scale_in_out)
        binding?.btnBilling?.startAnimation(animation)

        binding?.textContent?.movementMethod = ScrollingMovementMethod()

        // The let body runs only when contentIfNotHandled yields a non-null value.
        viewModel.nextEvent.observe(this) { event ->
            event?.contentIfNotHandled?.let {
                // Only after the subscription callback reports a purchase is it saved and the
                // intro left.
                billingManager?.subscribe("com.subsmodsmelon") {
                    if (it) {
                        viewModel.savePurchase(true)
                        goNext()
                    }
                }
            }
        }

        // Registered after the observer, so a next event posted from here on is seen; this also
        // fills the arrays loadContent reads.
        viewModel.start(billingManager!!)

        // If no price is reported, the label keeps the text from its binding.
        val priceStr = billingManager?.productPrice("com.subsmodsmelon")
        if (priceStr != null) {
            val title = binding!!.textPricePremium.text.toString()
            binding!!.textPricePremium.text = Utils.removePrices(title, priceStr)
        }
    }

    /**
     * finish removes the intro from the back stack, so Back from MainActivity does not return
     * here.
     */
    private fun goNext() {
        MainActivity.start(this, false, false)
        finish()
    }

    override fun onDestroy() {
        viewModel.nextEvent.removeObservers(this)

        super.onDestroy()
    }
}
