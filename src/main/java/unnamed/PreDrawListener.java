/*
 * Lets the static m30.c() decide whether each pending draw goes ahead.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    @Override
    public final boolean onPreDraw() {
        return com.yandex.mobile.ads.impl.m30.c();
    }
}
