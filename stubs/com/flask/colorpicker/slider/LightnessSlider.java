// Stand-in for the flask LightnessSlider: a bar from black to the picked colour that sets its lightness.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

public class LightnessSlider extends ValueSlider {
    public LightnessSlider(Context context) {
        this(context, null);
    }

    public LightnessSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    int colorAt(boolean end) {
        return end && colorPicker != null ? colorPicker.getPureColor() : end ? Color.WHITE : Color.BLACK;
    }

    @Override
    void onValueChanged(float value) {
        if (colorPicker != null) colorPicker.setLightness(value);
    }
}
