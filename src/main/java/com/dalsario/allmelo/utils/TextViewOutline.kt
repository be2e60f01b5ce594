/*
 * Reads the outline and shadow attributes once at construction, then draws each frame in two
 * passes of the stock TextView drawing on the same paint: a stroke pass and a fill pass.
 * setTextColor and setShadowLayer normally schedule a redraw, and calling them inside onDraw would
 * request a new frame every frame; the drawing flag blocks those requests through the invalidate
 * override.
 */
package com.dalsario.allmelo.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.dalsario.allmelo.R

/**
 * A text view that draws its text twice: first a stroke of outlineSize in outlineColor (carrying
 * the android:shadow* shadow), then the fill in the text colour without a shadow.
 */
class TextViewOutline @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var outlineColor = Color.TRANSPARENT
    private var outlineSize = 0f
    private var outlineShadowColor = Color.TRANSPARENT
    private var outlineShadowDx = 0f
    private var outlineShadowDy = 0f
    private var outlineShadowRadius = 0f
    // Set while onDraw swaps colours, so those changes do not ask for another draw.
    private var drawing = false

    init {
        // Any attribute that is not set keeps the default above; the typed array must be recycled
        // after reading.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TextViewOutline, defStyleAttr, 0)
        outlineColor = a.getColor(R.styleable.TextViewOutline_outlineColor, outlineColor)
        outlineSize = a.getDimension(R.styleable.TextViewOutline_outlineSize, outlineSize)
        outlineShadowColor = a.getColor(R.styleable.TextViewOutline_android_shadowColor, outlineShadowColor)
        outlineShadowDx = a.getFloat(R.styleable.TextViewOutline_android_shadowDx, outlineShadowDx)
        outlineShadowDy = a.getFloat(R.styleable.TextViewOutline_android_shadowDy, outlineShadowDy)
        outlineShadowRadius = a.getFloat(R.styleable.TextViewOutline_android_shadowRadius, outlineShadowRadius)
        a.recycle()
    }

    override fun invalidate() {
        if (!drawing) super.invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // With no outline size, the text draws as a plain TextView.
        if (outlineSize <= 0f) {
            super.onDraw(canvas)
            return
        }
        drawing = true
        // Saved as the whole colour state list, so state colours such as pressed or disabled
        // return for the fill.
        val fillColors = textColors
        paint.style = Paint.Style.STROKE
        // Round joins keep the outline from spiking at sharp glyph corners.
        paint.strokeJoin = Paint.Join.ROUND
        paint.strokeWidth = outlineSize
        setTextColor(outlineColor)
        setShadowLayer(outlineShadowRadius, outlineShadowDx, outlineShadowDy, outlineShadowColor)
        super.onDraw(canvas)

        paint.style = Paint.Style.FILL
        setTextColor(fillColors)
        // Cleared so that the fill does not cast a second shadow over the outline; the next frame
        // sets it again before stroking.
        setShadowLayer(0f, 0f, 0f, Color.TRANSPARENT)
        super.onDraw(canvas)
        drawing = false
    }
}
