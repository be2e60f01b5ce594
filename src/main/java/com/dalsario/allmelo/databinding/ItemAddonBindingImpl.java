/*
 * Shows an Addon's title and preview image in the item_addon views. setAddon stores the object,
 * sets bit 0x1, notifies variable 1 and requests a rebind; executeBindings reads getTitle and
 * getPreview and writes them to elementText and imgView. The Addon is not observed, so changes
 * inside the same object appear only after setAddon or invalidateAll is called again.
 */
package com.dalsario.allmelo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalsario.allmelo.model.db.Addon;
import com.dalsario.allmelo.ui.BindigsKt;

public class ItemAddonBindingImpl extends ItemAddonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id map is needed: all three views carry binding tags, so mapBindings places the root at
     * 0, the image at 1 and the text at 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ItemAddonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemAddonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            ,(AppCompatTextView) bindings[2]
            ,(AppCompatImageView) bindings[1]
            );
        this.elementText.setTag(null);
        this.imgView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass writes both views even before an Addon is set.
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
        // 1 is the addon variable id, matching notifyPropertyChanged(1); any other id returns
        // false.
        if (1 == variableId) {
            setAddon((Addon) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAddon(@Nullable Addon Addon) {
        this.mAddon = Addon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
        String addonTitle = null;
        String addonPreview = null;
        Addon addon = mAddon;

        // 0x3 is addon or invalidate-all, so both views always update together.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null addon leaves both values null, so the text is cleared and null is passed
                // to setImageUrl.
                if (addon != null) {
                    // read addon.title
                    addonTitle = addon.getTitle();
                    // read addon.preview
                    addonPreview = addon.getPreview();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.elementText, addonTitle);
            BindigsKt.setImageUrl(this.imgView, addonPreview);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): addon
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
