/*
 * Binds an editor screen layout to an EditorViewModel by keeping view state in step with two
 * LiveData values: hasHuman shows or hides tabHumanSettings, and mainTextureBitmap is handed to
 * setImageBitmaps for imgPreview. The constructor maps the inflated views into the base-class
 * fields. setViewModel, invalidateAll and the LiveData change handlers record what changed as bits
 * in mDirtyFlags under the object lock. executeBindings later consumes those bits and refreshes
 * only the views whose mask matches.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsario.allmelo.R;

public class ActivityEditorBindingLandImpl extends ActivityEditorBinding {

    /**
     * Gives each view found only by id its slot in the array built by mapBindings; slots 3 to 12
     * are taken here, leaving 0 to 2 for the root layout and the two views whose tags the
     * constructor clears.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.draw_container, 3);
        sViewsWithIds.put(R.id.container_tabs, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
        sViewsWithIds.put(R.id.btn_save, 6);
        sViewsWithIds.put(R.id.tab_item_settings, 7);
        sViewsWithIds.put(R.id.tab_texture, 8);
        sViewsWithIds.put(R.id.tab_colliders, 9);
        sViewsWithIds.put(R.id.tab_properties, 10);
        sViewsWithIds.put(R.id.nestedScrollView3, 11);
        sViewsWithIds.put(R.id.nav_host_tabs, 12);
    }

    /**
     * mapBindings walks the tree under root into a 13-slot array, indices 0 to 12, as read by the
     * private constructor; the null argument means no included layouts are mapped.
     */
    public ActivityEditorBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    /**
     * The 2 is the number of LiveData slots observed, 0 for hasHuman and 1 for mainTextureBitmap.
     * The two null arguments leave those base-class view fields null with this layout.
     */
    private ActivityEditorBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , null
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.dalsario.allmelo.ui.playground.ZoomInZoomOut) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , null
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[8]
            );
        // Clearing the tags used to find these views, then setting the root tag, leaves the
        // binding reachable from the root. invalidateAll then marks everything dirty so the first
        // pass fills both bound views.
        this.imgPreview.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tabHumanSettings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x8 alone. Both masks tested in executeBindings, 0xd and 0xe,
     * contain 0x8, so this one bit forces both the visibility and the bitmap to be recomputed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, meaning executeBindings has not yet consumed a change.
     */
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
     * Only variable id 9 is accepted, and it is routed to setViewModel. Any other id returns false
     * so the caller knows this binding has no such variable. A wrong object type for id 9 throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.activities.editor.EditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies in both masks 0xd and 0xe. Replacing the model therefore makes executeBindings
     * fetch and re-register both LiveData objects from the new model.
     */
    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.activities.editor.EditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings: 0 is
     * hasHuman, 1 is mainTextureBitmap. Other slots return false and cause no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasHuman((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMainTextureBitmap((androidx.lifecycle.LiveData<android.graphics.Bitmap[]>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole value, sets bit 0x1, and returning true asks for a
     * rebind. Bit 0x1 lies only inside mask 0xd, so only the tab visibility is refreshed.
     */
    private boolean onChangeViewModelHasHuman(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasHuman, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeViewModelHasHuman, but bit 0x2 is covered only by mask 0xe, so only
     * imgPreview is refreshed.
     */
    private boolean onChangeViewModelMainTextureBitmap(androidx.lifecycle.LiveData<android.graphics.Bitmap[]> ViewModelMainTextureBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits and leads to another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHasHumanViewVISIBILITY = 0;
        androidx.lifecycle.LiveData<android.graphics.Bitmap[]> viewModelMainTextureBitmap = null;
        android.graphics.Bitmap[] viewModelMainTextureBitmapGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasHuman = null;
        com.dalsario.allmelo.ui.activities.editor.EditorViewModel viewModel = mViewModel;
        boolean viewModelHasHumanGetValue = false;
        java.lang.Boolean viewModelHasHumanGetValueBox = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // Mask 0xd is hasHuman (0x1), viewModel (0x4) and full invalidation (0x8). Example:
            // the hasHuman LiveData emits, so dirtyFlags is 0x1. Then 0x1 & 0xd is non-zero but
            // 0x1 & 0xe is zero, so only this branch and the visibility update run.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHasHuman()
                        viewModelHasHuman = viewModel.getHasHuman();
                    }
                    // With a null model the LiveData stays null, and registering null drops any
                    // earlier observer in slot 0.
                    updateLiveDataRegistration(0, viewModelHasHuman);


                    if (viewModelHasHuman != null) {
                        // read viewModel.getHasHuman().getValue()
                        viewModelHasHumanGetValueBox = viewModelHasHuman.getValue();
                    }

                    // safeUnbox maps a null Boolean to false, so a missing model or unset value
                    // leaves tabHumanSettings GONE.
                    viewModelHasHumanGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasHumanGetValueBox);
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewModelHasHumanGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read viewModel.getHasHuman().getValue() ? View.VISIBLE : View.GONE
                    viewModelHasHumanViewVISIBILITY = ((viewModelHasHumanGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe is mainTextureBitmap (0x2), viewModel and full invalidation. A null model
            // or value leaves the array null, and that null is still passed to setImageBitmaps.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getMainTextureBitmap()
                        viewModelMainTextureBitmap = viewModel.getMainTextureBitmap();
                    }
                    updateLiveDataRegistration(1, viewModelMainTextureBitmap);


                    if (viewModelMainTextureBitmap != null) {
                        // read viewModel.getMainTextureBitmap().getValue()
                        viewModelMainTextureBitmapGetValue = viewModelMainTextureBitmap.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            com.dalsario.allmelo.ui.BindigsKt.setImageBitmaps(this.imgPreview, viewModelMainTextureBitmapGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.tabHumanSettings.setVisibility(viewModelHasHumanViewVISIBILITY);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.hasHuman
        flag 1 (0x2L): viewModel.mainTextureBitmap
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.hasHuman ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.hasHuman ? View.VISIBLE : View.GONE
    flag mapping end*/
}
