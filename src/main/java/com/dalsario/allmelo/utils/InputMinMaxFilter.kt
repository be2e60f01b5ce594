package com.dalsario.allmelo.utils

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only if the resulting number lies in [min, max], or is a non-negative partial
 * number that further digits may still bring into range; bounds may be given in either order.
 */
class InputMinMaxFilter(val min: Float = 0f, val max: Float = 0f) : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dStart: Int,
        dEnd: Int
    ): CharSequence? {
        try {
            // Appends source to the current text regardless of dStart/dEnd, so edits in the middle
            // are judged as if typed at the end.
            val newText = dest.toString() + source.toString()
            val input = newText.toFloat()
            val correct = if (max > min) {
                min <= input && input <= max
            } else {
                max <= input && input <= min
            }
            val partial = 0f <= input && input < minOf(min, max) && input * 10 <= maxOf(min, max)
            if (correct || partial)
                return null
        } catch (e: Exception) {
        }
        // Returning empty rejects the edit; returning null keeps it unchanged.
        return ""
    }
}
