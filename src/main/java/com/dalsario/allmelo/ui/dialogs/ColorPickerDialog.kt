/*
 * Shows a colour picker dialog with a transparent window background, whose alpha and lightness
 * sliders are linked to the picker view; OK passes the selected colour to onChangeColor and Cancel
 * only closes. Back and outside taps do not close it. The binding exists only from onCreate, which
 * runs when the dialog is first shown, until dismiss, so setInitialColor has an effect only in
 * that span.
 */
package com.dalsario.allmelo.ui.dialogs

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater

import androidx.fragment.app.FragmentActivity

import com.dalsario.allmelo.R
import com.dalsario.allmelo.databinding.DialogColorPickerBinding

class ColorPickerDialog(
    private val activity: FragmentActivity,
    private val title: String,
    private val onChangeColor: (Int) -> Unit,
) : Dialog(activity, R.style.Theme_FullScreen) {

    private var binding: DialogColorPickerBinding? = null

    override fun dismiss() {
        super.dismiss()
        binding = null
    }

    @SuppressLint("InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DialogColorPickerBinding.inflate(LayoutInflater.from(context))
        binding?.apply {
            // Lets data-binding expressions in the layout observe LiveData on the activity's
            // lifecycle.
            lifecycleOwner = activity

            setCancelable(false)
            setContentView(root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // Listeners
            btnCancel.setOnClickListener { dismiss() }
            btnOk.setOnClickListener {
                onChangeColor(colorPickerView.selectedColor)
                dismiss()
            }

            // Color Picker
            colorPickerView.let {
                it.setShowBorder(true)

                it.setAlphaSlider(alphaSlider)
                it.setLightnessSlider(lightnessSlider)
            }

            // Title
            this.title.text = this@ColorPickerDialog.title
            executePendingBindings()
        }
    }

    fun setInitialColor(color: Int) {
        // Does nothing before onCreate or after dismiss, when binding is null.
        binding?.colorPickerView?.setSelectedColor(color)
    }

    companion object {
        const val defaultValue = 0
    }
}
