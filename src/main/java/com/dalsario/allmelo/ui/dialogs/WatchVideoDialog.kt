/*
 * Non-cancellable dialog that plays a GIF from a raw resource and animates the watch button;
 * pressing it runs onClickWatch and then closes, while the close button only dismisses.
 */
package com.dalsario.allmelo.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AnimationUtils

import com.dalsario.allmelo.R
import com.dalsario.allmelo.databinding.DialogWatchVideoBinding
import com.dalsario.allmelo.ui.itemGif

class WatchVideoDialog(
    private val context: Context,
    private val onClickWatch: () -> Unit
) : Dialog(context) {

    private var binding: DialogWatchVideoBinding? = null

    override fun dismiss() {
        // The animation is cleared before binding is nulled, since the button is reachable only
        // through the binding.
        binding?.btnWatchVideo?.clearAnimation()
        this.binding = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogWatchVideoBinding.inflate(LayoutInflater.from(context))
        binding?.let {

            setCancelable(false)
            setContentView(it.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            it.btnWatchVideo.setOnClickListener {
                // onClickWatch runs before the dialog closes.
                onClickWatch()
                dismiss()
            }
            it.btnClose.setOnClickListener { dismiss() }

            it.gifIcon.itemGif(R.raw.com)

            // Loaded on each onCreate and started on the watch button, which dismiss later stops.
            val animation = AnimationUtils.loadAnimation(context, R.anim.scale_in_out)
            it.btnWatchVideo.startAnimation(animation)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
