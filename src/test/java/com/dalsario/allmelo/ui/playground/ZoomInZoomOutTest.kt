package com.dalsario.allmelo.ui.playground

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZoomInZoomOutTest {

    @Test
    fun touchPicksHumanPart() {
        val view = ZoomInZoomOut(RuntimeEnvironment.getApplication())
        val touched = ArrayList<Int>()
        view.setTouchModelCallback(object : ZoomInZoomOut.IModelTouchCallback {
            override fun onTouchPart(partIndex: Int) {
                touched += partIndex
            }
        })
        // Fourteen parts, one bitmap each, all 10 x 10 px.
        view.setBitmaps(Array(14) { Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888) })
        view.measure(
            View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY)
        )
        // A 500 x 700 view over the 50 x 70 figure gives scale 10.
        view.layout(0, 0, 500, 700)

        // Fourteen 10 px parts make a 50 x 70 figure, fitted at scale 10. The head (part 0) spans
        // 20..30 x 4.6..14.6 in figure pixels; touch its centre. (Robolectric's legacy Path keeps
        // isEmpty false once it was false, so only the first part checked can be hit here.)
        val point = floatArrayOf(25f, 9.6f).also { view.imageMatrix.mapPoints(it) }
        // The point maps from figure to view pixels, e.g. (25, 9.6) becomes about (250, 96) plus
        // the fit's offset.
        fun touch() {
            val now = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
        touch()
        // Before parts are clickable, a touch reports nothing.
        assertEquals(emptyList<Int>(), touched)

        // Part 5 is current and parts are clickable, as after picking it in collider mode.
        view.restoreCurrentInstanceState(Bundle().apply {
            putInt("state_current_part_index", 5)
            putBoolean("state_clickable", true)
        })
        // Two touches give two callbacks, both for the head.
        touch()
        touch()
        assertEquals(listOf(0, 0), touched)
        // The touched part becomes the current one in place of part 5.
        assertEquals(0, view.saveCurrentInstanceState().getInt("state_current_part_index"))
    }
}
