/*
 * Fills a RecyclerView with the given previews through MelPreviewAdapter and wires a close button
 * and an optional install-all button; every action that reports paths also dismisses the dialog,
 * and cancelling by Back or outside tap is disabled.
 */
package com.dalsario.allmelo.ui.dialogs

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.fragment.app.FragmentActivity

import com.dalsario.allmelo.databinding.DialogMelmodListBinding
import com.dalsario.allmelo.model.playground.decoder.PreviewData
import com.dalsario.allmelo.ui.adapters.MelPreviewAdapter

/**
 * Lists previews; choosing one reports its file path, and the install-all button, when enabled,
 * reports every path in list order.
 */
class MelmodListDialog(
    activity: FragmentActivity,
    private val activateChangeAll: Boolean,
    private val list: List<PreviewData>,
    private val onChangeSingle: (id: String) -> Unit,
    private val onChangeAll: (list: List<String>) -> Unit,
) : Dialog(activity) {

    /**
     * Holds the inflated views from onCreate until dismiss sets it back to null.
     */
    private var binding: DialogMelmodListBinding? = null

    override fun dismiss() {
        super.dismiss()
        binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogMelmodListBinding.inflate(LayoutInflater.from(context))
        binding?.let {

            setCancelable(false)
            setContentView(it.root)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            it.recyclerViewPreviewData.adapter =
                MelPreviewAdapter(true) { data ->
                    onChangeSingle(data.filePath)
                    dismiss()
                }
                    .apply {
                        // The qualifier picks the dialog's list property over any member of the
                        // adapter, which is the receiver inside apply.
                        submitList(this@MelmodListDialog.list)
                    }
            it.btnClose.setOnClickListener { dismiss() }
            it.btnInstallAll.apply {
                // GONE rather than INVISIBLE, so the hidden button takes no layout space.
                visibility = if (activateChangeAll) VISIBLE else GONE
                setOnClickListener {
                    // Paths come from the constructor list, not the adapter, so an empty list yields
                    // an empty path list.
                    onChangeAll(list.map { data -> data.filePath })
                    dismiss()
                }
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
