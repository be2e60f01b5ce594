/*
 * Binds a TabViewModel to a layout holding a RecyclerView and a ProgressBar, keeping the list
 * contents and the spinner's visibility in step with two LiveData values on the view model.
 * Setting the view model, or a change in either observed LiveData, sets a bit in mDirtyFlags and
 * asks for a rebind. executeBindings then takes and clears those bits and refreshes only the views
 * whose inputs changed. Bit 0x1 stands for anyData, 0x2 for isFirstProgress, 0x4 for the view
 * model and 0x8 for a full invalidation, and every access to mDirtyFlags here happens inside
 * synchronized(this).
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentTabBindingImpl extends FragmentTabBinding  {

    public FragmentTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills 3 slots by binding tag: slot 0 is the
        // ConstraintLayout root, slot 1 the RecyclerView and slot 2 the ProgressBar; no views are
        // found by id alone, hence the null map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private FragmentTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields give one observer slot per watched LiveData: slot 0 for anyData and
        // slot 1 for isFirstProgress, the same ids onFieldChange switches on.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // The binding tags only served to locate the views, so they are cleared; setRootTag then
        // links the root view to this binding.
        this.progressFirst.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // The first pass must fill both views even before any view model is set; with a null model
        // the list receives null and the spinner is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x8 alone falls inside both masks 0xd and 0xe and
                // so refreshes every view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left, including the 0x8 set at construction, means no executeBindings has
            // run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            // The cast throws ClassCastException for an object that is not a TabViewModel; null
            // passes through.
            setViewModel((com.dalsario.allmelo.ui.fragments.tab.TabViewModel) variable);
        }
        else {
            // Other ids are reported as not set, so the caller learns this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.fragments.tab.TabViewModel ViewModel) {
        // Only the reference is stored; its LiveData are read and observed on the next
        // executeBindings pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is inside both masks, so a new model refreshes the list and the spinner.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings; unknown
        // slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAnyData((androidx.lifecycle.LiveData<java.util.List>) object, fieldId);
            case 1 :
                return onChangeViewModelIsFirstProgress((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAnyData(androidx.lifecycle.LiveData<java.util.List> ViewModelAnyData, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the list stale; returning true asks
        // for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFirstProgress(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsFirstProgress, int fieldId) {
        // Same rule as for anyData, but marks bit 0x2 so only the spinner block reruns.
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
        // Copying and clearing in one locked step keeps any flag set during the view updates for
        // the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works on a single instance even if setViewModel runs
        // meanwhile.
        com.dalsario.allmelo.ui.fragments.tab.TabViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Object>> viewModelAnyData = null;
        int viewModelIsFirstProgressIsVisibleViewInt = 0;
        java.util.List viewModelAnyDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsFirstProgress = null;
        java.lang.Boolean viewModelIsFirstProgressGetValue = null;
        boolean viewModelIsFirstProgressSafeUnbox = false;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8. Example: after anyData alone posts a new list, flags equal
            // 0x1, which passes here but fails the 0xe check below.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.anyData
                        viewModelAnyData = viewModel.getAnyData();
                    }
                    // Points observer slot 0 at the current LiveData, dropping the one from an
                    // earlier model; with null the slot is left unobserved.
                    updateLiveDataRegistration(0, viewModelAnyData);


                    if (viewModelAnyData != null) {
                        // read viewModel.anyData.getValue()
                        viewModelAnyDataGetValue = viewModelAnyData.getValue();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, so a change to anyData alone skips this block.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isFirstProgress
                        viewModelIsFirstProgress = viewModel.isFirstProgress();
                    }
                    updateLiveDataRegistration(1, viewModelIsFirstProgress);


                    // A null LiveData or value unboxes to false: null → false → View.GONE, so the
                    // spinner is hidden until true arrives.
                    if (viewModelIsFirstProgress != null) {
                        // read viewModel.isFirstProgress.getValue()
                        viewModelIsFirstProgressGetValue = viewModelIsFirstProgress.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFirstProgress.getValue())
                    viewModelIsFirstProgressSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsFirstProgressGetValue);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelIsFirstProgressSafeUnbox) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isFirstProgress.getValue()) ? View.VISIBLE : View.GONE
                    viewModelIsFirstProgressIsVisibleViewInt = ((viewModelIsFirstProgressSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Same mask as the computation, so the int always holds the computed VISIBLE or GONE
        // rather than its starting 0.
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressFirst.setVisibility(viewModelIsFirstProgressIsVisibleViewInt);
        }
        // Passes the current list, which may be null, to BindigsKt.setRecyclerItems; only the
        // LiveData is observed, so changes made inside the list itself do not trigger a rebind.
        if ((dirtyFlags & 0xdL) != 0) {

            com.dalsario.allmelo.ui.BindigsKt.setRecyclerItems(this.recyclerView, viewModelAnyDataGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.anyData
        flag 1 (0x2L): viewModel.isFirstProgress
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): viewModel.isFirstProgress.getValue() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.isFirstProgress.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
