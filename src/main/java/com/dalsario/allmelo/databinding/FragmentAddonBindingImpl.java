/*
 * Implements the fragment_addon binding. It maps the layout's views into the fields declared by
 * FragmentAddonBinding and keeps four of them in step with an AddonViewModel. The view model's
 * showRewardIcon, visibleOpenOnEditor and addon LiveData are observed as local fields 0 to 2. A
 * LiveData change, a new view model or invalidateAll sets bits in mDirtyFlags and leads to a
 * rebind. executeBindings then takes and clears those bits under the object's lock and updates
 * only the views whose inputs are marked: the reward icon and editor button visibility, the pager
 * images and the description text.
 */
package com.dalsario.allmelo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.dalsario.allmelo.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.yandex.mobile.ads.banner.BannerAdView;

public class FragmentAddonBindingImpl extends FragmentAddonBinding {

    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array.
     * Slots 0 to 4 are filled from the layout's binding tags instead, so this table starts at 5
     * and the array needs 18 entries (0 to 17).
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_line, 5);
        sViewsWithIds.put(R.id.dots_pager_indicator, 6);
        sViewsWithIds.put(R.id.btn_download, 7);
        sViewsWithIds.put(R.id.progress_reward, 8);
        sViewsWithIds.put(R.id.btn_install, 9);
        sViewsWithIds.put(R.id.reward_install, 10);
        sViewsWithIds.put(R.id.btn_share, 11);
        sViewsWithIds.put(R.id.reward_share, 12);
        sViewsWithIds.put(R.id.reward_open, 13);
        sViewsWithIds.put(R.id.scrollView2, 14);
        sViewsWithIds.put(R.id.banner_view, 15);
        sViewsWithIds.put(R.id.google_banner, 16);
        sViewsWithIds.put(R.id.yandex_banner, 17);
    }

    public FragmentAddonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 18-slot array that the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentAddonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable local fields, matching the three ids handled in
        // onFieldChange. Each cast below must agree with the view the layout puts at that slot.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[15]
            , (View) bindings[5]
            , (AppCompatButton) bindings[7]
            , (AppCompatButton) bindings[9]
            , (AppCompatButton) bindings[11]
            , (AppCompatButton) bindings[3]
            , (SpringDotsIndicator) bindings[6]
            , (AdView) bindings[16]
            , (ViewPager) bindings[1]
            , (ProgressBar) bindings[8]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[10]
            , (AppCompatImageView) bindings[13]
            , (AppCompatImageView) bindings[12]
            , (ScrollView) bindings[14]
            , (AppCompatTextView) bindings[4]
            , (BannerAdView) bindings[17]
            );
        // These tagged views were located through their tags in mapBindings, so the tags are
        // cleared once they are in the array. setRootTag then attaches this binding to the root
        // view.
        this.buttonOpenInEditor.setTag(null);
        this.imageViewPager.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.rewardIcon.setTag(null);
        this.tvDescription.setTag(null);
        setRootTag(root);
        // Leaves only flag 4 set, and each update mask below includes it, so the first pass
        // evaluates all expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any pending bits are replaced by flag 4, which
                // already forces each block in executeBindings to run.
                mDirtyFlags = 0x10L;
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

    /**
     * Only variable id 9 is handled, the same id that setViewModel passes to
     * notifyPropertyChanged. A non-null object that is not an AddonViewModel fails the cast. Any
     * other id returns false so the caller knows nothing was set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.fragments.addon.AddonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.fragments.addon.AddonViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 is in all three update masks, so a new model, or null, makes the next pass
            // re-read every LiveData and move the observers to the new model's instances.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration, and returning true makes the base class request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowRewardIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelVisibleOpenOnEditor((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelAddon((androidx.lifecycle.LiveData<com.dalsario.allmelo.model.db.Addon>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowRewardIcon(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowRewardIcon, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other value is ignored and sets no bit.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeViewModelVisibleOpenOnEditor(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelVisibleOpenOnEditor, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelAddon(androidx.lifecycle.LiveData<com.dalsario.allmelo.model.db.Addon> ViewModelAddon, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and causes another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<java.lang.String> viewModelAddonImages = null;
        androidx.lifecycle.LiveData<com.dalsario.allmelo.model.db.Addon> viewModelAddon = null;
        java.lang.String viewModelAddonDescription = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelVisibleOpenOnEditor = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowRewardIcon = null;
        boolean viewModelVisibleOpenOnEditorGetValue = false;
        int viewModelVisibleOpenOnEditorViewVISIBLEViewGONE = 0;
        boolean viewModelShowRewardIconGetValue = false;
        com.dalsario.allmelo.model.db.Addon viewModelAddonGetValue = null;
        com.dalsario.allmelo.ui.fragments.addon.AddonViewModel viewModel = mViewModel;
        int viewModelShowRewardIconViewVISIBLEViewGONE = 0;

        // 0x1f covers flags 0 to 4. For example, after showRewardIcon changes, dirtyFlags is 0x1,
        // which meets 0x19 but neither 0x1a nor 0x1c, so only rewardIcon is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is flags 0, 3 and 4: the LiveData itself, the view model, or a full
            // invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showRewardIcon
                        viewModelShowRewardIcon = viewModel.getShowRewardIcon();
                    }
                    // Called even when the model is null, so an observer left on a previous
                    // model's LiveData is replaced or dropped.
                    updateLiveDataRegistration(0, viewModelShowRewardIcon);


                    // safeUnbox turns a null value into false, so a missing model or an unset
                    // LiveData hides the icon with GONE.
                    if (viewModelShowRewardIcon != null) {
                        // read viewModel.showRewardIcon.getValue()
                        viewModelShowRewardIconGetValue = ViewDataBinding.safeUnbox(viewModelShowRewardIcon.getValue());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelShowRewardIconGetValue) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read viewModel.showRewardIcon.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowRewardIconViewVISIBLEViewGONE = ((viewModelShowRewardIconGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is flags 1, 3 and 4, the same pattern applied to the open-in-editor button.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.visibleOpenOnEditor
                        viewModelVisibleOpenOnEditor = viewModel.getVisibleOpenOnEditor();
                    }
                    updateLiveDataRegistration(1, viewModelVisibleOpenOnEditor);


                    if (viewModelVisibleOpenOnEditor != null) {
                        // read viewModel.visibleOpenOnEditor.getValue()
                        viewModelVisibleOpenOnEditorGetValue = ViewDataBinding.safeUnbox(viewModelVisibleOpenOnEditor.getValue());
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelVisibleOpenOnEditorGetValue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.visibleOpenOnEditor.getValue() ? View.VISIBLE : View.GONE
                    viewModelVisibleOpenOnEditorViewVISIBLEViewGONE = ((viewModelVisibleOpenOnEditorGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is flags 2, 3 and 4. If the addon value is null, the images and description
            // stay null and are still pushed to the views below.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addon
                        viewModelAddon = viewModel.getAddon();
                    }
                    updateLiveDataRegistration(2, viewModelAddon);


                    if (viewModelAddon != null) {
                        // read viewModel.addon.getValue()
                        viewModelAddonGetValue = viewModelAddon.getValue();
                    }

                    if (viewModelAddonGetValue != null) {
                        // read viewModel.addon.getValue().description
                        viewModelAddonDescription = viewModelAddonGetValue.getDescription();
                        // read viewModel.addon.getValue().images
                        viewModelAddonImages = viewModelAddonGetValue.getImages();
                    }
            }
        }
        // View updates happen after all reads. Each is guarded by the same mask as its read block,
        // so views whose inputs are unchanged are left alone.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.buttonOpenInEditor.setVisibility(viewModelVisibleOpenOnEditorViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // When there is no addon, both setPagerImages and the text adapter receive null.
            com.dalsario.allmelo.ui.BindigsKt.setPagerImages(this.imageViewPager, viewModelAddonImages);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAddonDescription);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.rewardIcon.setVisibility(viewModelShowRewardIconViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x10
     * before any pass. Each read and write shown here happens inside synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showRewardIcon
        flag 1 (0x2L): viewModel.visibleOpenOnEditor
        flag 2 (0x4L): viewModel.addon
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.visibleOpenOnEditor.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.visibleOpenOnEditor.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.showRewardIcon.getValue() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.showRewardIcon.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
