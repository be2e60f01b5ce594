/*
 * Hosts the billing screen. It binds a data-bound layout to BillingViewModel, animates the billing
 * button, and passes a new BillingManager and the launch flag to the view model. Two one-shot
 * view-model events each start MainActivity and finish this activity, and one of them sets an
 * activity result first. The premium price text is rewritten with the manager's price when one is
 * returned.
 */
package com.dalsario.allmelo.ui.activities.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.dalsario.allmelo.R
import com.dalsario.allmelo.databinding.ActivityBillingBinding
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.ui.activities.main.MainActivity
import com.dalsario.allmelo.utils.Utils
import org.koin.androidx.viewmodel.ext.android.viewModel

class BillingActivity: AppCompatActivity() {

    private val viewModel: BillingViewModel by viewModel()
    lateinit var binding: ActivityBillingBinding
    var billingManager : BillingManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingBinding.inflate(LayoutInflater.from(this))
        // Needed so LiveData expressions in the layout update with this activity's lifecycle.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)


        val myAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_in_out)
        binding.btnBilling.startAnimation(myAnimation)

        // The block runs only when getContentIfNotHandled yields a value. For example, closing
        // when not launched from splash delivers result 0 here.
        viewModel.finishAndSendResult.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let { result ->
                setResult(result)
                MainActivity.start(this, false, false)
                finish()
            }
        })

        viewModel.openMainEvent.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                MainActivity.start(this, false, false)
                finish()
            }
        })

        // The manager is created before viewModel.start, which reads it immediately through
        // onClickInfoType.
        billingManager = BillingManager(this)
        // A missing extra counts as launched from splash, because the default is true.
        viewModel.start(
            billingManager!!,
            intent.getBooleanExtra(FROM_SPLASH, true)
        )

        // When productPrice returns null, the layout's original price text stays unchanged.
        val laTesta = billingManager?.productPrice("com.subsmodsmelon")
        if (laTesta != null){
            binding.textPricePremium.setText(Utils.removePrices(binding.textPricePremium.text.toString(), laTesta))
        }

    }

    companion object {
        /**
         * Key written by getStartIntent and read back in onCreate.
         */
        private const val FROM_SPLASH = "ui.activities.billing.IS_FROM_SPLASH"

        fun getStartIntent(context: Context, isFromSplash: Boolean): Intent =
            Intent(context, BillingActivity::class.java).apply {
                putExtra(FROM_SPLASH, isFromSplash)
            }

        fun start(context: Context, isFromSplash: Boolean) =
            context.startActivity(getStartIntent(context, isFromSplash))
    }
}
