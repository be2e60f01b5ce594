/*
 * Fills one work row from a PreviewData by loading the image through
 * BindigsKt.setImageFromPreviewData and setting the title to the item's name. setItem sets bit 0x1
 * and invalidateAll replaces the flags with 0x2. executeBindings clears the flags while locked and
 * rewrites both views when either bit was set. The delete button, element text and frame are only
 * located, never written.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.model.playground.decoder.PreviewData;
import com.dalsario.allmelo.ui.BindigsKt;

public class ItemMelWorkBindingImpl extends ItemMelWorkBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Gives slots 3 to 5 to the views with no binding expression. Slots 0 to 2 are the root,
        // image and title, so mapBindings asks for 6 entries.
        sViewsWithIds.put(R.id.maskableFrameLayout, 3);
        sViewsWithIds.put(R.id.element_text, 4);
        sViewsWithIds.put(R.id.btn_delete, 5);
    }

    public ItemMelWorkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ItemMelWorkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.imgView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only the full-refresh bit set, which is enough to pass the 0x3 mask and
                // rebind both views.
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
        // Reading and zeroing the flags together means a setItem during binding re-marks 0x1 for a
        // later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // item
        PreviewData item = mItem;
        // item.name
        String itemName = null;

        // 0x3 covers both the item bit and the full-refresh bit. A null item keeps itemName null,
        // so the title shows no text from the item.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindigsKt.setImageFromPreviewData(this.imgView, item);
            // The image adapter is given the whole item, null included, while the title only gets
            // its name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, itemName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
