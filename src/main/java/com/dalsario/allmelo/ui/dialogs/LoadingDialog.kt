/*
 * Loading dialog that cannot be cancelled and shows only its inflated layout.
 */
package com.dalsario.allmelo.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.dalsario.allmelo.R
import com.dalsario.allmelo.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : Dialog(
    context,
    R.style.FullScreenDialogTheme
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding stays local because nothing here updates the views after inflation.
        val binding = DialogLoadingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)
    }
}
