/*
 * Binds the progress dialog to a nullable Integer progress count. setProgressCount or setVariable
 * stores the count, sets bit 0x1 and schedules a rebind. The constructor sets bit 0x2 for a full
 * first pass. executeBindings clears the bits under the lock and pushes the count into the
 * progress bar and the info text. No LiveData is observed, so onFieldChange always returns false.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;

public class DialogProgressBindingImpl extends DialogProgressBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 are found by id. Slots 0 to 2 are the root, the progress bar and the info
        // text, which is five slots in all.
        sViewsWithIds.put(R.id.constraintLayout, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    public DialogProgressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private DialogProgressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.tvInfo.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the views show 0 progress before any count is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit; together with 0x1 it forms the 0x3 mask used
                // in executeBindings.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 matches notifyPropertyChanged(7) in setProgressCount. Any other id returns false,
        // and a value that is not an Integer fails with a ClassCastException.
        if (7 == variableId) {
            setProgressCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProgressCount(@Nullable java.lang.Integer ProgressCount) {
        this.mProgressCount = ProgressCount;
        synchronized(this) {
            // Bit 0x1 lies within the 0x3 mask, so the next pass updates both views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock keeps a count set during this pass dirty for the
            // next pass.
            mDirtyFlags = 0;
        }
        java.lang.Integer progressCount = mProgressCount;
        int safeUnboxProgressCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // read safeUnbox(progressCount)
                safeUnboxProgressCount = androidx.databinding.ViewDataBinding.safeUnbox(progressCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same number; for example, a count of 40 puts the bar at 40 and
            // passes 40 to setPercentText.
            this.progressBar.setProgress(safeUnboxProgressCount);
            com.dalsario.allmelo.ui.BindigsKt.setPercentText(this.tvInfo, safeUnboxProgressCount);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
