/*
 * Shows one preview item with buttons that each call a single method of
 * MelWorkAdapter.OnItemCallback with that item (open editor, download, install, share) and then
 * close; a close button only dismisses. Back and outside taps do not cancel the dialog, and the
 * install button is shown only below Android 11.
 */
package com.dalsario.allmelo.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE

import com.dalsario.allmelo.databinding.DialogOptionsBinding
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.setImageFromPreviewData
import com.dalsario.allmelo.ui.adapters.MelWorkAdapter

class OptionsDialog(
    private val context: Context,
    private val item: PreviewData,
    private val callback: MelWorkAdapter.OnItemCallback,
) : Dialog(context) {

    /**
     * Holds the inflated views from onCreate until dismiss sets it back to null.
     */
    private var binding: DialogOptionsBinding? = null

    override fun dismiss() {
        binding = null
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogOptionsBinding.inflate(LayoutInflater.from(context))
        // Inside this block bind is the layout binding, while unqualified calls such as
        // setContentView and dismiss resolve to the dialog.
        binding?.let { bind ->

                setCancelable(false)
                setContentView(bind.root)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                // Set Image
                bind.imgItem.setImageFromPreviewData(item)

                // Set ClickListener
                bind.btnOpenEditor.setOnClickListener {
                    // Each callback runs before dismiss, so it receives the item while the dialog
                    // is still on screen.
                    callback.onClickItem(item)
                    dismiss()
                }
                bind.btnDownload.setOnClickListener {
                    callback.onClickDownload(item)
                    dismiss()
                }
                bind.btnInstall.apply {
                    setOnClickListener {
                        callback.onClickInstall(item)
                        // The label makes plain that dismiss belongs to the dialog, since the
                        // apply receiver here is the button.
                        this@OptionsDialog.dismiss()
                    }
                    // The install button is hidden on Android 11 (API 30) and above, so onClickInstall
                    // is never reached there.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) visibility = GONE
                }
                bind.btnShare.setOnClickListener {
                    callback.onClickShare(item)
                    dismiss()
                }
                bind.btnClose.setOnClickListener { dismiss() }
            }
    }

    companion object {
        const val defaultValue = 0
    }
}
