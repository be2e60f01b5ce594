/*
 * Keeps the info text view in step with the InfoViewModel's info LiveData. setViewModel and
 * LiveData change callbacks record work in a dirty mask guarded by this object's lock and request
 * a rebind. executeBindings takes and clears the mask, points observed field 0 at the model's
 * LiveData, and writes its current string into tvInfo through TextViewBindingAdapter. The root
 * ConstraintLayout has no field and is reached only through mapped slot 0.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;

public class FragmentInfoBindingImpl extends FragmentInfoBinding {

    /**
     * Only the three ad views are looked up by id; slot 0 (root) and slot 1 (tvInfo) are absent.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_view, 2);
        sViewsWithIds.put(R.id.google_banner, 3);
        sViewsWithIds.put(R.id.yandex_banner, 4);
    }

    public FragmentInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the info LiveData at id 0; slot 1 goes to tvInfo.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.google.android.gms.ads.AdView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.yandex.mobile.ads.banner.BannerAdView) bindings[4]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only flag 2 still passes the 0x7 test, so the next pass re-reads
                // everything.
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
        // Id 9 is the only variable this layout takes; other ids return false.
        if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.fragments.info.InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.fragments.info.InfoViewModel ViewModel) {
        // Flag 1 (0x2) marks the model as replaced; with a null model the text view is later given
        // a null string.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInfo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInfo(androidx.lifecycle.LiveData<java.lang.String> ViewModelInfo, int fieldId) {
        // Only fieldId 0 sets flag 0 (0x1) and returns true; other field ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear run under the lock, so flags set during binding are kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelInfo = null;
        java.lang.String viewModelInfoGetValue = null;
        com.dalsario.allmelo.ui.fragments.info.InfoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.info
                    viewModelInfo = viewModel.getInfo();
                }
                // Points field 0 at the current model's LiveData, or at null when there is no
                // model.
                updateLiveDataRegistration(0, viewModelInfo);


                // A null model or an unset LiveData leaves the text null, e.g. a fresh model whose
                // info holds no value yet.
                if (viewModelInfo != null) {
                    // read viewModel.info.getValue()
                    viewModelInfoGetValue = viewModelInfo.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInfo, viewModelInfoGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.info
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
