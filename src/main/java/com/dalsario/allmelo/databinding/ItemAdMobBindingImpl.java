/*
 * Shows an ad's title and image in the item_ad_mob views. setTitle and setImageUrl store the
 * value, set a dirty bit (0x1 for title, 0x2 for image), notify the variable id and request a
 * rebind. executeBindings then clears the flags and updates only the views whose bits are set: the
 * image through BindigsKt.setImageUrl and the title through TextViewBindingAdapter.setText.
 * Neither variable is observable, so onFieldChange always returns false.
 */
package com.dalsario.allmelo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.BindigsKt;

public class ItemAdMobBindingImpl extends ItemAdMobBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // icon_ad has no binding tag, so it is found by id into slot 3; slots 0 to 2 are the
        // tagged container, image and title.
        sViewsWithIds.put(R.id.icon_ad, 3);
    }

    public ItemAdMobBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemAdMobBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: neither variable is an observable that needs registration.
        super(bindingComponent, root, 0
            ,(NativeAdView) bindings[0]
            ,(AppCompatTextView) bindings[3]
            ,(AppCompatImageView) bindings[1]
            ,(AppCompatTextView) bindings[2]
            );
        this.adContainer.setTag(null);
        this.imgView.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Sets 0x4 so the first pass sets both views even if no setter was called, passing null
        // title and URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 3 is imageUrl and 8 is title, the same ids used in notifyPropertyChanged.
        if (3 == variableId) {
            setImageUrl((String) variable);
        }
        else if (8 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        // The rebind runs later, so several setter calls in a row collapse into one
        // executeBindings.
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        String title = mTitle;
        String imageUrl = mImageUrl;

        // 0x6 is imageUrl or invalidate-all; for example, calling only setTitle leaves flags 0x1,
        // so only the text is updated.
        if ((dirtyFlags & 0x6L) != 0) {

            BindigsKt.setImageUrl(this.imgView, imageUrl);
        }
        // 0x5 is title or invalidate-all.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): imageUrl
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
