/*
 * Copies system-window insets into a BottomAppBar's fields and relays out the bar when a side
 * inset changes. The bottom, left and right insets are each copied only while the matching flag on
 * the bar (k0, l0, m0) is set. Only a change in the left or right value leads to animation
 * cancelling and the B() then A() calls. The insets are returned unchanged, so they keep reaching
 * other listeners.
 */
package unnamed;

import android.animation.Animator;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.ViewUtils;

public final class BottomAppBarInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {
    public final BottomAppBar bottomAppBar;

    public BottomAppBarInsetsListener(BottomAppBar bar) {
        this.bottomAppBar = bar;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(
        View view,
        WindowInsetsCompat windowInsets,
        ViewUtils.RelativePadding initialPadding
    ) {
        BottomAppBar bar = this.bottomAppBar;

        if (bar.k0) {
            bar.r0 = windowInsets.getSystemWindowInsetBottom();
        }
        boolean leftInset = false;
        boolean rightInset = false;
        if (bar.l0) {
            // The old t0 has to be compared before the next line overwrites it; e.g. stored 0 and
            // new 24 set leftInset to true.
            leftInset = bar.t0 != windowInsets.getSystemWindowInsetLeft();
            bar.t0 = windowInsets.getSystemWindowInsetLeft();
        }
        if (bar.m0) {
            rightInset = bar.s0 != windowInsets.getSystemWindowInsetRight();
            bar.s0 = windowInsets.getSystemWindowInsetRight();
        }
        // A new bottom inset alone is stored without any relayout.
        if (leftInset || rightInset) {
            // cancel running animations before relayout
            Animator animation;
            if ((animation = bar.b0) != null) { animation.cancel(); }
            if ((animation = bar.a0) != null) { animation.cancel(); }
            bar.B();
            bar.A();
        }
        return windowInsets;
    }
}
