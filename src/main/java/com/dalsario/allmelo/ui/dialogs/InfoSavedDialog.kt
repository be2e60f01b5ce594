/*
 * Non-cancellable dialog with two buttons: one runs openMyWorks and then closes, the other only
 * closes.
 */
package com.dalsario.allmelo.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater

import com.dalsario.allmelo.databinding.DialogOpenWorksBinding

class InfoSavedDialog(
    private val context: Context,
    private val openMyWorks: () -> Unit
) : Dialog(context) {

    /**
     * Holds the inflated views from onCreate until dismiss sets it back to null.
     */
    private var binding: DialogOpenWorksBinding? = null

    override fun dismiss() {
        this.binding = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogOpenWorksBinding.inflate(LayoutInflater.from(context))
        binding?.let {

            // With cancelling disabled, Back and outside taps leave the dialog open, so only the
            // two buttons close it.
            setCancelable(false)
            setContentView(it.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            it.btnOpenMyWorks.setOnClickListener {
                // The callback runs before dismiss, while the dialog is still showing.
                openMyWorks()
                dismiss()
            }
            it.btnClose.setOnClickListener { dismiss() }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
