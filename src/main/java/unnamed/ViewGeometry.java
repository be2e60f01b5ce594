/*
 * Static helpers that measure a view on screen, walk its parent chain and map a progress value
 * between two outputs inside an input window. drawWithAlphaLayer reuses one static RectF on every
 * call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.canvas.CanvasCompat;

/**
 * Small helpers for view geometry.
 */
public abstract class ViewGeometry {
    public static RectF getRectOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int l = location[0], t = location[1];
        int r = l + view.getWidth(), b = t + view.getHeight();
        return new RectF(l, t, r, b);
    }
    public static View findAncestorById(int resId, View ancestor) {
        // The name is looked up before the search, so an unknown resId throws
        // Resources.NotFoundException first.
        String name = ancestor.getResources().getResourceName(resId);
        for (View view = ancestor; view != null; ) {
            if (view.getId() == resId) { return view; }
            else if (view.getParent() instanceof View) {
                view = (View) view.getParent();
            } else { break; }
        }
        throw new IllegalArgumentException(MiscUtils.concatStrings(name, " is not a valid ancestor"));
    }
    public static float interpolateClamped(float f1, float f2, float in1, float in2, float t, boolean clamp) {
        // With clamp on, t outside 0 to 1 skips the window and uses raw t. Otherwise t below in1
        // gives f1, t above in2 gives f2, and inside the window the fraction is (t-in1)/(in2-in1);
        // e.g. in1 0.2, in2 0.6 and t 0.4 give 0.5.
        if (clamp && (t < 0 || t > 1)) { return MiscUtils.scaleAndOffset(f2, f1, t, f1); }
        else if (t < in1) { return f1; }
        else if (t > in2) { return f2; }
        else { return MiscUtils.scaleAndOffset(f2, f1, (t - in1) / (in2 - in1), f1); }
    }
    public static int interpolateInt(int i1, float in1, float in2, int i2, float t) {
        if (t < in1) { return i1; }
        else if (t > in2) { return i2; }
        else {
            // The cast truncates toward zero.
            return (int) MiscUtils.scaleAndOffset(i2, i1, (t - in1) / (in2 - in1), i1);
        }
    }

    public static final RectF tempRect = new RectF();
    public static void drawWithAlphaLayer(
        Canvas canvas, final Rect bounds, float translateX, float translateY, float scale,
        int alpha, CanvasCompat.CanvasOperation operation
    ) {
        // A fully transparent draw is skipped, with no save made.
        if (alpha <= 0) { return; }
        int count = canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale);
        // Full alpha draws directly, and only partial alpha pays for an offscreen layer, whose
        // bounds lie in the translated and scaled space.
        if (alpha < 255) { // lower alpha
            RectF r = tempRect;
            r.set(bounds);
            canvas.saveLayerAlpha(r, alpha);
        }
        operation.run(canvas);
        // Restoring to the saved count pops both the transform and any layer.
        canvas.restoreToCount(count);
    }
}
