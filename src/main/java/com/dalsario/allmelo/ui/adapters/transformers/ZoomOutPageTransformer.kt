/*
 * Animates ViewPager2 pages so that neighbours shrink toward a 0.85 scale, shift sideways to
 * offset that shrink, and fade toward half opacity, while pages more than one page away are made
 * invisible.
 */
package com.dalsario.allmelo.ui.adapters.transformers

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import kotlin.math.abs

class ZoomOutPageTransformer : ViewPager2.PageTransformer {

    override fun transformPage(view: View, position: Float) {

        val width = view.width
        val height = view.height

        when {
            position < -1 -> {
                view.alpha = 0f
            }
            // Positions from -1 to 1 cover the current page and its neighbours; once |position|
            // reaches 0.15, scale clamps to MIN_SCALE and alpha to MIN_ALPHA, so at 0.5 the page
            // has scale 0.85 and alpha 0.5.
            position <= 1 -> {

                // Modify the default slide transition to shrink the page as well
                val scaleFactor = (MIN_SCALE).coerceAtLeast(1 - abs(position))

                // Example: scale 0.9 on a 1000x2000 page gives horzMargin 50 and vertMargin 100,
                // so a page right of centre gets translationX 50 + 100 / 2 = 100.
                val vertMargin = height * (1 - scaleFactor) / 2
                val horzMargin = width * (1 - scaleFactor) / 2

                view.translationX = if (position < 0) {
                    horzMargin - vertMargin / 2
                } else {
                    horzMargin + vertMargin / 2
                }

                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Fade the page relative to its size.
                view.alpha = (MIN_ALPHA +
                        (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA)))
            }
            else -> {
                view.alpha = 0f
            }
        }
    }

    private companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }
}
