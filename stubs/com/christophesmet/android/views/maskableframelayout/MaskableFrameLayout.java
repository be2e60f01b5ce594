// Stand-in for MaskableFrameLayout: a plain FrameLayout (no mask is applied to its children).
package com.christophesmet.android.views.maskableframelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {
    public MaskableFrameLayout(Context context) {
        this(context, null);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
