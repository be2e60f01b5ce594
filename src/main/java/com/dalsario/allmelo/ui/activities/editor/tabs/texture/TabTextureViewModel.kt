/*
 * Connects the texture tab to Playground. It re-exposes the texture bitmaps, the pixels-per-unit
 * progress and the human flag, forwards seek bar changes, and raises an import event for each
 * texture slot. Import requests use postValue, so they may be sent from any thread and reach
 * observers later on the main thread.
 */
package com.dalsario.allmelo.ui.activities.editor.tabs.texture

import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.activities.editor.Playground
import com.dalsario.allmelo.ui.activities.editor.tabs.ImportAction
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.ShowMode

class TabTextureViewModel(private val playground: Playground) : ViewModel() {

    fun bind() {
        playground.showColliders(ShowMode.ALL)
    }

    val maxPixelPerUnits: LiveData<Int> = playground.maxPixelPerUnitsProgress
    val pixelPerUnits: LiveData<Int> = playground.pixelsPerUnitsProgress
    val firstTextureBitmap: LiveData<Bitmap> = playground.firstTextureBitmap
    val secondTextureBitmap: LiveData<Bitmap> = playground.secondTextureBitmap
    val thirdTextureBitmap: LiveData<Bitmap> = playground.thirdTextureBitmap
    val hasHuman: LiveData<Boolean> = playground.hasHuman

    fun onChangePixelsPerUnits(progress: Int) {
        // A null current value counts as a change. With 40 stored, 40 is skipped and 41 is
        // forwarded; with nothing stored, any progress is forwarded.
        val currentProgress = pixelPerUnits.value
        if (currentProgress == null || progress != currentProgress) {
            playground.onChangePixelPerUnit(progress)
        }
    }

    fun onClickLoadFirstTexture() {
        playground.importEvent.postValue(Event(ImportAction.FIRST_TEXTURE))
    }

    fun onClickLoadSecondTexture() {
        playground.importEvent.postValue(Event(ImportAction.SECOND_TEXTURE))
    }

    fun onClickLoadThirdTexture() {
        playground.importEvent.postValue(Event(ImportAction.THIRD_TEXTURE))
    }

    /**
     * Saving is kept apart from onChangePixelsPerUnits, which only forwards live progress values.
     */
    fun onChangeUpPixelPerUnit() {
        playground.saveChangedPixelPerUnit()
    }

    fun onClickLoadTexture() {
        playground.importEvent.postValue(Event(ImportAction.TEXTURE))
    }
}
