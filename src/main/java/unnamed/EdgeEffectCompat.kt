package unnamed

import android.content.Context
import android.util.AttributeSet
import android.widget.EdgeEffect
import androidx.annotation.DoNotInline

object EdgeEffectCompat {

    /**
     * Catches any Throwable, so errors other than a missing constructor also fall back.
     */
    @DoNotInline
    fun createEdgeEffect(context: Context, attrs: AttributeSet?): EdgeEffect {
        return try {
            EdgeEffect(context, attrs)
        } catch (e: Throwable) {
            // Fall back to the constructor without attributes
            EdgeEffect(context)
        }
    }

    @DoNotInline
    fun getDistanceCompat(edgeEffect: EdgeEffect): Float {
        return try {
            edgeEffect.distance
        } catch (e: Throwable) {
            // No distance when it can't be read
            0f
        }
    }

    @DoNotInline
    fun onPullDistanceCompat(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
        // On failure the older onPull still moves the effect, so the pull isn't lost; only the
        // consumed amount reads as zero.
        return try {
            edgeEffect.onPullDistance(deltaDistance, displacement)
        } catch (e: Throwable) {
            edgeEffect.onPull(deltaDistance, displacement)
            // A plain pull reports no consumed distance
            0f
        }
    }
}
