/*
 * Moves a shape drawable's elevation along with a ValueAnimator. The first update of a run records
 * the current elevation as the start and computes a target from the ShadowAnimation mode. Each
 * update then interpolates between the two, and the end of the animation sets the target and
 * resets for the next run. Every instance must also be a ShadowAnimation, because the update path
 * casts this to that type.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import com.google.android.material.shape.MaterialShapeDrawable;

public abstract class ElevationAnimatorListener extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    public final ElevationHolder holder;
    /**
     * Cleared at animation end, so the next run records its start and target again.
     */
    public boolean animating;
    public float startElevation;
    public float endElevation;

    public ElevationAnimatorListener(ElevationHost holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // Truncated to whole units, so 7.8 is set as 7.0.
        float endElevation = (int) this.endElevation;
        ElevationHolder elevationHolder = this.holder;
        MaterialShapeDrawable materialShapeDrawable = elevationHolder.shapeDrawable;
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(endElevation);
        }
        this.animating = false;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (!this.animating) {
            ElevationHolder elevationHolder = this.holder;
            // A missing drawable counts as elevation 0.
            this.startElevation = elevationHolder.shapeDrawable == null ? 0.0f : elevationHolder.shapeDrawable.getElevation();
            // The target elevation depends on the concrete animation's mode.
            ShadowAnimation shadowAnimation = (ShadowAnimation) this;
            ElevationHolder target = shadowAnimation.target;
            float elevation = 0.0f;
            // Mode 0 targets 0. Mode 1 adds the hovered/focused translation and mode 2 adds the
            // pressed translation. Any other mode uses the base elevation alone.
            switch (shadowAnimation.mode) {
                case 0:
                    break;
                case 1:
                    elevation = target.elevation + target.hoveredFocusedTranslationZ;
                    break;
                case 2:
                    elevation = target.elevation + target.pressedTranslationZ;
                    break;
                default:
                    elevation = target.elevation;
                    break;
            }
            this.endElevation = elevation;
            this.animating = true;
        }
        // Linear interpolation truncated toward zero. With start 2 and end 10, fraction 0.5 gives
        // 6, and fraction 0.3 gives 4.4, which is set as 4.
        float startElevation = (int)
                (this.startElevation +
                        animation.getAnimatedFraction() * (this.endElevation - this.startElevation));
        ElevationHolder elevationHolder = this.holder;
        MaterialShapeDrawable materialShapeDrawable = elevationHolder.shapeDrawable;
        if (materialShapeDrawable != null) {
            materialShapeDrawable.setElevation(startElevation);
        }
    }
}
