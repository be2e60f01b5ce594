/*
 * Adapts the shared Playground state for the properties tab. It re-exposes Playground's LiveData
 * fields for the layout and turns checkbox, text and button input into Playground updates. The
 * grab position is driven by the two coordinate strings: whenever grab is enabled or either string
 * changes, applyGrabPosition parses both and stores and draws the point only when both are
 * numbers. Unchecking grab resets the position to zero and clears the drawn marker. Every write
 * uses LiveData.value, so calls must come from the main thread.
 */
package com.dalsario.allmelo.ui.activities.editor.tabs.properties

import android.graphics.PointF
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.dalsario.allmelo.ui.Event
import com.dalsario.allmelo.ui.activities.editor.Playground
import com.dalsario.allmelo.ui.activities.editor.tabs.ImportAction
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.ShowMode

class TabPropertiesViewModel(private val playground: Playground) : ViewModel() {

    /**
     * Fires two one-shot events on Playground: a draw request carrying null, then a clear signal.
     */
    fun clearDrawGrabPosition() {
        playground.drawGrabPositionEvent.value = Event(null)
        playground.clearGrabPositionEvent.value = Event(Unit)
    }

    fun bind() {
        // If grab is on, the point is redrawn from the stored text and the colliders are left as
        // they are. Otherwise, all colliders are hidden.
        if (canBeGrabbed.value == true) {
            applyGrabPosition()
        } else {
            playground.showColliders(ShowMode.NONE)
        }
    }

    /**
     * These are Playground's own LiveData objects, so every tab that reads them sees the same
     * values.
     */
    val hasHuman: LiveData<Boolean> = playground.hasHuman
    val canBeGrabbed: LiveData<Boolean> = playground.canBeGrabbed
    val canGlow: LiveData<Boolean> = playground.canGlow
    val canBurn: LiveData<Boolean> = playground.canBurn
    val canFloat: LiveData<Boolean> = playground.canFloat
    val textX: LiveData<String> = playground.textX
    val textY: LiveData<String> = playground.textY

    fun onCheckCanBeGrabbed(checked: Boolean) {
        // The flag is written only on a real change, but the branch below runs every time, so
        // checking an already checked box still re-applies the position.
        if (checked != canBeGrabbed.value) {
            playground.canBeGrabbed.value = checked
        }

        if (checked) {
            applyGrabPosition()
        } else {
            // A grab position of (0, 0, 0) is what the decoder reads as "cannot be grabbed".
            playground.setGrabPosition(PointF())
            clearDrawGrabPosition()
        }
    }

    fun onCheckCanFloat(checked: Boolean) {
        if (checked != canFloat.value) {
            playground.setCanFloat(checked)
        }
    }

    fun onCheckCanBurn(checked: Boolean) {
        if (checked != canBurn.value) {
            playground.setCanBurn(checked)
        }
    }

    fun onCheckCanGlow(checked: Boolean) {
        if (checked != canGlow.value) {
            playground.setCanGlow(checked)
        }
    }

    fun onClickLoadGlowTexture() {
        playground.importEvent.value = Event(ImportAction.GLOW_TEXTURE)
    }

    /**
     * An unchanged string does nothing. Otherwise, the text is stored and the position is parsed
     * again; for example, X "2" with Y "-3.5" yields PointF(2, -3.5).
     */
    fun onChangeTextX(text: String) {
        if (text != playground.textX.value) {
            playground.textX.value = text
            applyGrabPosition()
        }
    }

    fun onChangeTextY(text: String) {
        if (text != playground.textY.value) {
            playground.textY.value = text
            applyGrabPosition()
        }
    }

    /**
     * Both coordinates must parse. X "1.5" with an empty Y gives a null floatY, so nothing is set
     * and the previous position and marker stay. With grab off, both values are null and the call
     * does nothing.
     */
    private fun applyGrabPosition() {
        val floatX = if (playground.canBeGrabbed.value == true) {
            playground.textX.value?.toFloatOrNull()
        } else {
            null
        }

        val floatY = if (playground.canBeGrabbed.value == true) {
            playground.textY.value?.toFloatOrNull()
        } else {
            null
        }
        if (floatX != null && floatY != null) {
            val position = PointF(floatX, floatY)
            playground.setGrabPosition(position)
            playground.drawGrabPoint(position)
        }
    }
}
