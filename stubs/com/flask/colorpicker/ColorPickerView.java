// Stand-in for the flask ColorPickerView: a hue (across) by saturation (down) field; a touch picks; sliders set lightness and alpha.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;

public class ColorPickerView extends View {
    private final float[] hsv = {0f, 0f, 1f};
    private float alpha = 1f;
    private boolean showBorder;
    private AlphaSlider alphaSlider;
    private LightnessSlider lightnessSlider;
    private final Paint huePaint = new Paint();
    private final Paint whitePaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(alpha * 255), hsv);
    }

    public void setSelectedColor(int color) {
        Color.colorToHSV(color, hsv);
        alpha = Color.alpha(color) / 255f;
        if (alphaSlider != null) alphaSlider.setValue(alpha);
        if (lightnessSlider != null) lightnessSlider.setValue(hsv[2]);
        onColorChanged();
    }

    /** The colour at full lightness and opacity, which the sliders shade. */
    public int getPureColor() {
        return Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});
    }

    public void setLightness(float lightness) {
        hsv[2] = lightness;
        onColorChanged();
    }

    public void setAlphaValue(float alpha) {
        this.alpha = alpha;
        onColorChanged();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setAlphaSlider(AlphaSlider slider) {
        alphaSlider = slider;
        slider.setColorPicker(this);
        slider.setValue(alpha);
    }

    public void setLightnessSlider(LightnessSlider slider) {
        lightnessSlider = slider;
        slider.setColorPicker(this);
        slider.setValue(hsv[2]);
    }

    private void onColorChanged() {
        if (alphaSlider != null) alphaSlider.invalidate();
        if (lightnessSlider != null) lightnessSlider.invalidate();
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) hues[i] = Color.HSVToColor(new float[]{i * 60f % 360f, 1f, 1f});
        huePaint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        whitePaint.setShader(new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.WHITE, Shader.TileMode.CLAMP));
    }

    /**
     * The flask library draws a round colour wheel here, whereas this stub paints a flat rectangle
     * with a circle marking the pick.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, h, huePaint);
        canvas.drawRect(0, 0, w, h, whitePaint);
        linePaint.setColor(Color.BLACK);
        if (showBorder) canvas.drawRect(0, 0, w, h, linePaint);
        float x = hsv[0] / 360f * w, y = (1f - hsv[1]) * h;
        canvas.drawCircle(x, y, 8 * getResources().getDisplayMetrics().density, linePaint);
    }

    /**
     * The library's wheel takes hue from the touch's angle and saturation from its distance to the
     * centre, not from x and y as here.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) return false;
        hsv[0] = Math.max(0f, Math.min(1f, event.getX() / getWidth())) * 359.99f;
        hsv[1] = 1f - Math.max(0f, Math.min(1f, event.getY() / getHeight()));
        onColorChanged();
        return true;
    }
}
