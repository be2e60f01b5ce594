// Shared by the flask slider stand-ins: a bar that shades the picker's colour; a touch sets a value from 0 to 1.
package com.flask.colorpicker.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

abstract class ValueSlider extends View {
    protected ColorPickerView colorPicker;
    private float value = 1f;
    private final Paint barPaint = new Paint();
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    ValueSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        handlePaint.setStyle(Paint.Style.STROKE);
        handlePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        handlePaint.setColor(Color.BLACK);
    }

    public void setColorPicker(ColorPickerView colorPicker) {
        this.colorPicker = colorPicker;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    /** The bar's colours at value 0 and value 1. */
    abstract int colorAt(boolean end);

    abstract void onValueChanged(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        barPaint.setShader(new LinearGradient(0, 0, w, 0, colorAt(false), colorAt(true), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, h, barPaint);
        canvas.drawRect(value * w - h / 4f, 0, value * w + h / 4f, h, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0) return false;
        setValue(Math.max(0f, Math.min(1f, event.getX() / getWidth())));
        onValueChanged(value);
        return true;
    }
}
