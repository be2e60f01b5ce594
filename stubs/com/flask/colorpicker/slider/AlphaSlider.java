// Stand-in for the flask AlphaSlider: a bar from clear to the picked colour that sets its alpha.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class AlphaSlider extends ValueSlider {
    public AlphaSlider(Context context) {
        this(context, null);
    }

    public AlphaSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int colorAt(boolean end) {
        int color = colorPicker != null ? colorPicker.getSelectedColor() | 0xff000000 : Color.BLACK;
        return end ? color : color & 0x00ffffff;
    }

    @Override
    void onValueChanged(float value) {
        if (colorPicker != null) colorPicker.setAlphaValue(value);
    }
}
