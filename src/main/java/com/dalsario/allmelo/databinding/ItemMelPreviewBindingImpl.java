/*
 * Fills one preview row from a PreviewData. Both the image and the title go through BindigsKt
 * adapters, which receive the whole item. setItem sets bit 0x1 and invalidateAll replaces the
 * flags with 0x2. executeBindings snapshots and clears the flags under the binding's lock, then
 * rewrites both views if either bit was set.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.model.playground.decoder.PreviewData;
import com.dalsario.allmelo.ui.BindigsKt;

public class ItemMelPreviewBindingImpl extends ItemMelPreviewBinding {

    public ItemMelPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes null for the id map because every view in the layout is bound, so three tagged
        // slots cover the root, image and title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private ItemMelPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.imgView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titlePeview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 5 is accepted; other ids return false.
        if (5 == variableId) {
            setItem((PreviewData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable PreviewData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        PreviewData item = mItem;

        // A nonzero result for 0x3 means either the item changed or a full refresh was asked for.
        // With flags of 0x1, both views are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                BindigsKt.setImageFromPreviewData(this.imgView, item);
                // The title adapter receives the item itself, possibly null, rather than a name
                // string.
                BindigsKt.setTitleAtPreviewData(this.titlePeview, item);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
