/*
 * RecyclerView smooth scroller whose speed is fixed at 100 ms per inch of screen.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class SpeedScroller extends LinearSmoothScroller {
    private final float MILLISECONDS_PER_INCH = 100f;

    protected SpeedScroller(Context context) {
        super(context);
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // At 400 dpi each pixel takes 0.25 ms, so a 1000-pixel scroll lasts about 250 ms.
        return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
    }
}
