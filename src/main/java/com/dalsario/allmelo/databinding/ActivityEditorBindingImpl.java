/*
 * Keeps the editor screen in step with an EditorViewModel through two LiveData values: a Boolean
 * that controls whether the human settings tab is visible, and a Bitmap array shown in the preview
 * view. Setting the view model, or a change in either LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings takes those bits, re-reads only the LiveData whose masks
 * match, moves the observers to the current objects and updates the tab's visibility and the
 * preview images.
 */
package com.dalsario.allmelo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;

public class ActivityEditorBindingImpl extends ActivityEditorBinding  {

    /**
     * Maps view ids that have no bound value to slots 3 to 13 of the bindings array, which the
     * constructor then casts to the base class fields.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.draw_container, 3);
        sViewsWithIds.put(R.id.btn_back, 4);
        sViewsWithIds.put(R.id.btn_save, 5);
        sViewsWithIds.put(R.id.bag_content_items, 6);
        sViewsWithIds.put(R.id.container_tabs, 7);
        sViewsWithIds.put(R.id.tab_item_settings, 8);
        sViewsWithIds.put(R.id.tab_texture, 9);
        sViewsWithIds.put(R.id.tab_colliders, 10);
        sViewsWithIds.put(R.id.tab_properties, 11);
        sViewsWithIds.put(R.id.nestedScrollView4, 12);
        sViewsWithIds.put(R.id.nav_host_tabs, 13);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ActivityEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of LiveData slots: 0 is hasHuman and 1 is mainTextureBitmap.
        // nestedScrollView3 is passed null instead of a slot, so that field is always null for
        // instances built by this class.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (android.widget.FrameLayout) bindings[3]
            , (com.dalsario.allmelo.ui.playground.ZoomInZoomOut) bindings[1]
            , (androidx.fragment.app.FragmentContainerView) bindings[13]
            , null
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[9]
            );
        // Clears the tags through which mapBindings found the two bound views. setRootTag then
        // lets a later bind of the root return this instance.
        this.imgPreview.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tabHumanSettings.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both 0xd and 0xe, so a full refresh re-reads both LiveData
                // values.
                mDirtyFlags = 0x8L;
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
        // Returns false for any id other than 9; a value that is not an EditorViewModel fails at
        // the cast.
        if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.activities.editor.EditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.activities.editor.EditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside both masks, so a new view model makes the next pass re-read
            // hasHuman and mainTextureBitmap and move the observers to them.
            mDirtyFlags |= 0x4L;
        }
        // 9 is the id of the viewModel variable
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case must match the slot number used with updateLiveDataRegistration in
        // executeBindings; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHasHuman((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelMainTextureBitmap((androidx.lifecycle.LiveData<android.graphics.Bitmap[]>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole value
    private boolean onChangeViewModelHasHuman(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasHuman, int fieldId) {
        // Only a change of the whole value marks the flag; returning true asks the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags under the lock, so a change that arrives during the pass
            // triggers a new pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasHuman = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasHumanGetValue = false;
        androidx.lifecycle.LiveData<android.graphics.Bitmap[]> viewModelMainTextureBitmap = null;
        int viewModelHasHumanViewVISIBLEViewGONE = 0;
        com.dalsario.allmelo.ui.activities.editor.EditorViewModel viewModel = mViewModel;
        android.graphics.Bitmap[] viewModelMainTextureBitmapGetValue = null;
        java.lang.Boolean viewModelHasHumanGetValue = null;

        // For example, a mainTextureBitmap change alone sets 0x2. 0x2 & 0xd is 0 and 0x2 & 0xe is
        // not, so only the preview is updated and the tab keeps its visibility.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasHuman
                        viewModelHasHuman = viewModel.getHasHuman();
                    }
                    // Runs even with a null LiveData, so slot 0 stops observing any LiveData from
                    // a previous view model.
                    updateLiveDataRegistration(0, viewModelHasHuman);


                    // safeUnbox turns a null Boolean into false, so a missing view model, LiveData
                    // or value leaves the tab GONE; only TRUE makes it VISIBLE.
                    if (viewModelHasHuman != null) {
                        // read viewModel.hasHuman.getValue()
                        viewModelHasHumanGetValue = viewModelHasHuman.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasHuman.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasHumanGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasHumanGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasHumanGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasHuman.getValue()) ? View.VISIBLE : View.GONE
                    viewModelHasHumanViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasHumanGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xeL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.mainTextureBitmap
                        viewModelMainTextureBitmap = viewModel.getMainTextureBitmap();
                    }
                    // Slot 1 is what routes later bitmap changes through onFieldChange to flag
                    // 0x2.
                    updateLiveDataRegistration(1, viewModelMainTextureBitmap);


                    if (viewModelMainTextureBitmap != null) {
                        // read viewModel.mainTextureBitmap.getValue()
                        viewModelMainTextureBitmapGetValue = viewModelMainTextureBitmap.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Receives null when the view model or its LiveData is missing or holds no array.
            com.dalsario.allmelo.ui.BindigsKt.setImageBitmaps(this.imgPreview, viewModelMainTextureBitmapGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // GONE, unlike INVISIBLE, also removes the tab's space from the layout.
            this.tabHumanSettings.setVisibility(viewModelHasHumanViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.hasHuman
        flag 1 (0x2L): viewModel.mainTextureBitmap
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasHuman.getValue()) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasHuman.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
