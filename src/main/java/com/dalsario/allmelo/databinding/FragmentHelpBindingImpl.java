/*
 * Keeps the help screen's tutorial pager in step with a HelpViewModel. setViewModel and LiveData
 * change callbacks set bits in a dirty mask, guarded by this object's lock, and then request a
 * rebind. executeBindings takes and clears that mask, points observed field 0 at the model's
 * tutorial items LiveData, and passes the list it currently holds to BindigsKt.setTutorialItems
 * for the view pager.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.BindigsKt;

public class FragmentHelpBindingImpl extends FragmentHelpBinding {

    /**
     * Looks up the views that have no expression by their layout id; slots 0 and 1 (root layout
     * and pager) are not listed here.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_bottom, 2);
        sViewsWithIds.put(R.id.banner_view, 3);
        sViewsWithIds.put(R.id.google_banner, 4);
        sViewsWithIds.put(R.id.yandex_banner, 5);
        sViewsWithIds.put(R.id.dots_pager_indicator, 6);
        sViewsWithIds.put(R.id.btn_back_tutorial, 7);
        sViewsWithIds.put(R.id.btn_next_tutorial, 8);
    }

    public FragmentHelpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 through 8; the private constructor casts each slot by its
        // position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private FragmentHelpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the single LiveData registered as id 0;
        // each cast must match its slot in sViewsWithIds, e.g. slot 3 is banner_view as a
        // FrameLayout.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator) bindings[6]
            , (com.google.android.gms.ads.AdView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            , (com.yandex.mobile.ads.banner.BannerAdView) bindings[5]
            );
        // The two views outside sViewsWithIds have their tags cleared once mapBindings has found
        // them, before the root is tagged and the first pass is requested.
        this.parentLayout.setTag(null);
        this.viewPagerTutorial.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone stands for a full refresh; it falls inside the 0x7 test in
                // executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial all-ones value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 (the view model) is accepted; other ids return false, and a wrong
        // type under id 9 throws ClassCastException.
        if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.fragments.help.HelpViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.fragments.help.HelpViewModel ViewModel) {
        // The model is stored before flag 1 (0x2) is set, so the next pass reads the new model; a
        // null model ends with a null list sent to the pager.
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
                // Local field 0 is the tutorial items LiveData registered in executeBindings; any
                // other id reports no change.
                return onChangeViewModelTutorialItems((androidx.lifecycle.LiveData<java.util.List<com.dalsario.allmelo.model.entities.ItemTutorial>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTutorialItems(androidx.lifecycle.LiveData<java.util.List<com.dalsario.allmelo.model.entities.ItemTutorial>> ViewModelTutorialItems, int fieldId) {
        // Only fieldId 0 sets flag 0 (0x1) and returns true.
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
        // Copy and clear happen under the lock, so bits set while binding is running are kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.dalsario.allmelo.model.entities.ItemTutorial>> viewModelTutorialItems = null;
        com.dalsario.allmelo.ui.fragments.help.HelpViewModel viewModel = mViewModel;
        java.util.List<com.dalsario.allmelo.model.entities.ItemTutorial> viewModelTutorialItemsGetValue = null;

        // Any of the three flags leads to the same re-read, e.g. 0x1 alone (items changed) still
        // fetches the model's LiveData.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.tutorialItems
                    viewModelTutorialItems = viewModel.getTutorialItems();
                }
                // Points field 0 at whichever LiveData the current model exposes, so updates are
                // tracked from the current model's LiveData.
                updateLiveDataRegistration(0, viewModelTutorialItems);


                // A missing model or an unset LiveData leaves the list null, and that null is what
                // reaches the pager.
                if (viewModelTutorialItems != null) {
                    // read viewModel.tutorialItems.getValue()
                    viewModelTutorialItemsGetValue = viewModelTutorialItems.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            BindigsKt.setTutorialItems(this.viewPagerTutorial, viewModelTutorialItemsGetValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.tutorialItems
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
