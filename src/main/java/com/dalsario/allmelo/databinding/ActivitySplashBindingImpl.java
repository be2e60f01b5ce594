/*
 * Implements the splash binding, which holds three views and has no variables or observed values.
 * The constructor collects the root and three id-mapped views, invalidateAll marks a single dirty
 * bit, and executeBindings only clears it because there is nothing to write to the views.
 */
package com.dalsario.allmelo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding  {

    /**
     * Slot 0 is the root; slots 1 to 3 come from these ids, so slot 3 becomes textAppName and slot
     * 2 textAppNameBg in the constructor below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lottie_animation_view, 1);
        sViewsWithIds.put(R.id.text_app_name_bg, 2);
        sViewsWithIds.put(R.id.text_app_name, 3);
    }
    /**
     * Only bit 0x1 is ever used; the -1 start is replaced when the constructor calls
     * invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.dalsario.allmelo.utils.TextViewOutline) bindings[3]
            , (com.dalsario.allmelo.utils.TextViewOutline) bindings[2]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change can request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the whole pass, which makes hasPendingBindings report false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
