/*
 * Passes text to the wrapped callback only while the given EditText has focus; otherwise the value
 * is dropped.
 */
package com.dalsario.allmelo.ui.adapters

import androidx.appcompat.widget.AppCompatEditText

class FocusedTextChangeListener(private val editText: AppCompatEditText,
                                private val textChange: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        if (editText.hasFocus()) textChange.invoke(value)
    }
}
