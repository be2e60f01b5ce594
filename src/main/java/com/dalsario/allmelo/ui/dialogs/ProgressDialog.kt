/*
 * Non-cancellable dialog that displays a progress count pushed in through setProgress.
 */
package com.dalsario.allmelo.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.dalsario.allmelo.databinding.DialogProgressBinding

class ProgressDialog(
    activity: FragmentActivity
) : Dialog(activity) {

    private var binding: DialogProgressBinding? = null

    override fun dismiss() {
        this.binding = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogProgressBinding.inflate(LayoutInflater.from(context))
        binding?.let {

            setCancelable(false)
            setContentView(it.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     * Sets the binding's progress variable and runs pending bindings at once, so the new count
     * reaches the views without waiting for the next frame; it does nothing before onCreate or
     * after dismiss, when binding is null.
     */
    fun setProgress(count: Int) {
        binding?.setProgressCount(count)
        binding?.executePendingBindings()
    }
}
