/*
 * Shows a full-screen subscription offer with animated offer icons, a pulsing premium button and a
 * countdown to the end of the offer. onCreate builds the binding and a BillingManager, hands the
 * manager to the view model, puts the store price into the button text, starts the animations and
 * starts the countdown. dismiss undoes this: it cancels the timer, stops the animations, clears
 * the binding and tells the view model the dialog closed. Because the binding is cleared there,
 * every later step reaches views through a null check and does nothing after dismiss.
 */
package com.dalsario.allmelo.ui.dialogs.offers

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.dalsario.allmelo.R
import com.dalsario.allmelo.databinding.DialogOffersBinding
import com.dalsario.allmelo.model.billing.BillingManager
import com.dalsario.allmelo.utils.Utils
import unnamed.AnimationStarter
import unnamed.OffersAnimationRunnable
import unnamed.OffersDialogAction
import unnamed.PermissionAction
import unnamed.ViewRunnable
import java.text.DecimalFormat
import java.text.NumberFormat

class OffersDialog(
        private val activity: FragmentActivity,
        private val viewModel: OffersViewModel,
        private val timeStart: Long,
        private val timeEnd: Long
) : Dialog(activity, R.style.Theme_FullScreen) {
    /**
     * Set in onCreate and cleared in dismiss. Posted work and timer ticks read it through ?. so
     * they skip the views once the dialog is gone.
     */
    private var binding: DialogOffersBinding? = null

    private var billingManager: BillingManager? = null

    private var timer: CountDownTimer? = null

    /**
     * Runs before on the root view's next frame and after once time ms have passed. If the
     * drawable is not an AnimationDrawable, after runs at once so the chain still goes on. With no
     * binding nothing is posted and after never runs.
     */
    private fun startAnimation(img: AppCompatImageView, time: Long, before: AnimationStarter, after: PermissionAction) {
        val animation = img.drawable

        if (animation is AnimationDrawable) {
            binding?.root?.let {
                it.post(OffersAnimationRunnable(animation, before, 0))
                it.postDelayed(OffersAnimationRunnable(animation, after, 1), time)
            }
        } else {
            after.invoke()
        }
    }

    /**
     * The green offer goes first with a 2600 ms fall. Its after action carries
     * OffersDialogAction(this, 3). The pulse on the premium button starts at the same time,
     * independent of the icons.
     */
    private fun startAnimations() {
        val binding = binding ?: return

        val startAnimation = OffersDialogAction(this, 3)

        binding.layoutOfferGreen?.apply {
            val fallTimeMs: Long = 2600

            startAnimation(animateIcon1, fallTimeMs, AnimationStarter(this, 15), PermissionAction(14, this, startAnimation))
        }

        val pulse = AnimationUtils.loadAnimation(activity, R.anim.scale_in_out)

        binding.btnOfferPremium?.startAnimation(pulse)
    }

    /**
     * Follows the same pattern with a 2000 ms fall and passes onEnd to the after action. If the
     * binding is already cleared, neither the animation nor onEnd runs.
     */
    fun animateOffer2(onEnd: () -> Unit) {
        binding?.layoutOfferRed?.apply {
            val fallTimeMs: Long = 2000

            startAnimation(animateIcon2, fallTimeMs, AnimationStarter(this, 16), PermissionAction(15, this, onEnd))
        }
    }

    /**
     * Blue offer, 1600 ms. The rules are the same as in animateOffer2.
     */
    fun animateOffer3(onEnd: () -> Unit) {
        binding?.layoutOfferBlue?.apply {
            val fallTimeMs: Long = 1600

            startAnimation(animateIcon3, fallTimeMs, AnimationStarter(this, 17), PermissionAction(16, this, onEnd))
        }
    }

    /**
     * Yellow offer, 3300 ms. The rules are the same as in animateOffer2.
     */
    fun animateOffer4(onEnd: () -> Unit) {
        binding?.layoutOfferYellow?.apply {
            val fallTimeMs: Long = 3300

            startAnimation(animateIcon4, fallTimeMs, AnimationStarter(this, 18), PermissionAction(17, this, onEnd))
        }
    }

    /**
     * The timer is cancelled before the binding is cleared, so no tick or finish follows a manual
     * close. The binding is cleared before the view model is told, which leaves later callbacks no
     * views to touch.
     */
    override fun dismiss() {
        super.dismiss()

        timer?.cancel()

        binding?.apply {
            stopAnimation(layoutOfferGreen.animateIcon1)
            stopAnimation(layoutOfferRed.animateIcon2)
            stopAnimation(layoutOfferBlue.animateIcon3)
            stopAnimation(layoutOfferYellow.animateIcon4)
            btnOfferPremium?.clearAnimation()
        }

        binding = null

        viewModel.onCloseOffersDialog()

        billingManager = null
    }

    private companion object {
        /** How long an offer lasts once shown, on the SystemClock.elapsedRealtime clock. */
        private const val OFFER_TIME: Long = 12 * 60 * 60 * 1000

        /**
         * Only AnimationDrawables are stopped; any other drawable is left as it is.
         */
        private fun stopAnimation(img: AppCompatImageView) {
            val animation = img.drawable

            if (animation is AnimationDrawable) {
                animation.stop()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = DialogOffersBinding.inflate(LayoutInflater.from(context))
        this.binding = binding

        // Without a lifecycle owner, the layout's LiveData bindings would not update.
        binding.lifecycleOwner = activity
        binding.viewModel = viewModel

        // Each dialog creates its own BillingManager, which dismiss drops again.
        val billingManager = BillingManager(activity)
        this.billingManager = billingManager

        // bind also loads the subscription text, so the description is already there when the
        // layout first shows.
        viewModel.bind(billingManager, null)

        // Back press and outside taps do not close the dialog. Only btnClose or the end of the
        // timer call dismiss here.
        setCancelable(false)

        setContentView(binding.root)

        // The transparent window lets the layout's own background decide what covers the activity.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.btnClose?.setOnClickListener {
            dismiss()
        }

        // When the store has no price for the product, the button text stays as laid out.
        billingManager.productPrice("com.newofmelosub").let {
            it?.let { productPrice ->
                binding.btnOfferPremiumText.run {
                    val description = text.toString()

                    text = Utils.removePrices(description, productPrice)
                }
            }
        }

        startAnimations()

        // The content starts shifted down by offer_dialog_translate_y pixels. ViewRunnable is
        // posted to run after the current layout pass.
        binding.dialogContent?.apply {
            translationY = resources.getDimensionPixelSize(R.dimen.offer_dialog_translate_y).toFloat()
            post(ViewRunnable(this, 4))
        }

        // An offer opened with its timer unset (-1) starts one of OFFER_TIME now; the times are
        // kept as the offer timer, which the toolbar's offer icon counts down.
        val start = if (timeEnd == -1L) SystemClock.elapsedRealtime() else timeStart
        // For example, with timeEnd -1 and elapsedRealtime 1,000,000, start is 1,000,000 and end
        // is 1,000,000 + 43,200,000 = 44,200,000.
        val end = if (timeEnd == -1L) start + OFFER_TIME else timeEnd
        viewModel.saveTimerTimes(start, end)

        // The countdown runs from now until the end, so a reopened offer shows what is left; if
        // the end has passed the timer finishes at once and dismisses the dialog.
        val timerTime = end - SystemClock.elapsedRealtime()

        // The timer is kept so that dismiss cancels it; after a manual close it neither ticks nor
        // finishes.
        timer = object : CountDownTimer(timerTime, 1000){
            // The timer is marked stopped before dismiss, so the saved state matches an expired
            // offer.
            override fun onFinish() {
                viewModel.setTimerStarted(false)
                this@OffersDialog.dismiss()
            }

            // For example, 43,199,000 ms gives hour 11, min 59, sec 59, shown as "11:59:59". Hours
            // are taken modulo 24.
            override fun onTick(millisUntilFinished: Long) {
                // The "00" pattern pads to two digits, so 5 becomes "05".
                val f: NumberFormat = DecimalFormat("00")
                val hour = millisUntilFinished / 3600000 % 24
                val min = millisUntilFinished / 60000 % 60
                val sec = millisUntilFinished / 1000 % 60

                val time = "${f.format(hour)}:${f.format(min)}:${f.format(sec)}"

                // The binding is cleared on dismiss, so read the current one on every tick
                this@OffersDialog.binding?.tvOffersTime?.text = time
            }

        }.start()

        // The flag is saved only after the countdown has started.
        viewModel.setTimerStarted(true)
    }
}
