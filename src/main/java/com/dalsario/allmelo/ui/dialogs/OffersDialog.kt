/*
 * Shows a full-screen, non-cancelable offers dialog bound to the view model, slides its content up
 * from below, and plays four offer icon animations in a chain. Each offer's frame animation starts
 * on the next UI pass together with its countdown, then stops after a fixed delay and hands off to
 * the next offer. Dismissing stops every icon animation and the premium button pulse, drops the
 * binding, and notifies the view model.
 */
package com.dalsario.allmelo.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.FragmentActivity
import com.dalsario.allmelo.R
import com.dalsario.allmelo.databinding.DialogOffersBinding
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel

class OffersDialog(
    private val activity: FragmentActivity,
    private val viewModel: AddonViewModel
) : Dialog(activity, R.style.Theme_FullScreen) {

    companion object {
        /**
         * This is the translation the content animates back to, so it ends at its laid-out
         * position.
         */
        const val DEFAULT_STATE = 0

        /**
         * Only drawables that are frame animations are stopped; any other drawable is left
         * untouched.
         */
        private fun stopIconAnimation(view: AppCompatImageView) {
            (view.drawable as? AnimationDrawable)?.apply {
                stop()
            }
        }
    }

    /**
     * Null before onCreate and after dismiss; each step of the offer chain reads it, so the chain
     * ends once it is cleared.
     */
    private var binding: DialogOffersBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOffersBinding.inflate(LayoutInflater.from(context)).apply {
            lifecycleOwner = activity
            viewModel = this@OffersDialog.viewModel
        }
        // Back presses and outside taps cannot close the dialog; the close button goes through
        // dismiss.
        setCancelable(false)
        setContentView(binding!!.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding?.btnClose?.setOnClickListener {
            dismiss()
        }

        startOfferAnimations()
        binding?.dialogContent?.let { dialogContent ->
            /* move the content to the bottom */
            dialogContent.translationY =
                dialogContent.resources.getDimensionPixelSize(R.dimen.offer_dialog_translate_y)
                    .toFloat()
            // Posting waits for layout, so the slide from the dimension offset back to zero is
            // visible.
            dialogContent.post { dialogContent.animate().translationY(DEFAULT_STATE.toFloat()) }
        }
    }

    /**
     * Runs next on the root's queue as the animation starts, and offSet after delayMs; a
     * non-animated drawable skips straight to offSet with no countdown, and a null binding runs
     * neither.
     */
    private fun startIconAnimation(view: AppCompatImageView, delayMs: Long, next: () -> Unit, offSet: () -> Unit) {
        val drawable = view.drawable
        if (drawable is AnimationDrawable) {
            binding?.root?.let {
                it.post {
                    drawable.start()
                    next()
                }
                it.postDelayed({
                    drawable.stop()
                    offSet()
                }, delayMs)
            }
        } else {
            offSet()
        }
    }

    private fun animateOffer2(next: () -> Unit) {
        binding?.layoutOfferRed?.let {
            startIconAnimation(it.animateIcon2, 2000L, { it.countDownTextView.start() }, { next() })
        }
    }

    private fun animateOffer3(next: () -> Unit) {
        binding?.layoutOfferBlue?.let {
            startIconAnimation(it.animateIcon3, 1600L, { it.countDownTextView.start() }, { next() })
        }
    }

    private fun animateOffer4(next: () -> Unit) {
        binding?.layoutOfferYellow?.let {
            startIconAnimation(it.animateIcon4, 3300L, { it.countDownTextView.start() }, { next() })
        }
    }

    private fun startOfferAnimations() {
        if (binding == null) {
            return
        }
        // Offers are animated one after another: green, red, blue, yellow
        val startOffer2 = {
            animateOffer2 { animateOffer3 { animateOffer4 {} } }
        }
        // With these delays, red starts at about 2600 ms, blue at 4600 ms, and yellow at 6200 ms.
        binding?.layoutOfferGreen?.let {
            startIconAnimation(it.animateIcon1, 2600L, { it.countDownTextView.start() }, { startOffer2() })
        }
        val pulse = AnimationUtils.loadAnimation(activity, R.anim.scale_in_out)
        binding?.btnOfferPremium?.startAnimation(pulse)
    }

    override fun dismiss() {
        super.dismiss()
        binding?.let {
            stopIconAnimation(it.layoutOfferGreen.animateIcon1)
            stopIconAnimation(it.layoutOfferRed.animateIcon2)
            stopIconAnimation(it.layoutOfferBlue.animateIcon3)
            stopIconAnimation(it.layoutOfferYellow.animateIcon4)
            it.btnOfferPremium.clearAnimation()
        }
        // A pending offSet step then finds no binding, so the next offer never starts.
        binding = null
        viewModel.onCloseOffersDialog()
    }
}
