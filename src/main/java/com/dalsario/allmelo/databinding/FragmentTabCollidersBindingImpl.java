/*
 * Keeps the ViewPager2 of the colliders tab filled with the list reached through
 * viewModel.getPlayground().getColliderList(). Setting the view model (bit 0x2) or a change in the
 * observed list LiveData (bit 0x1) marks the binding dirty and asks for a rebind. executeBindings
 * then takes and clears the flags and, for any flag, walks the chain again and hands the current
 * LinkedList to BindigsKt.setCollidersItems. Only the list LiveData is observed, so a different
 * playground is picked up only once the model is set again or invalidateAll runs.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;

public class FragmentTabCollidersBindingImpl extends FragmentTabCollidersBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // btn_add_collider has an id but no binding expression, so mapBindings finds it by id and
        // stores it in slot 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_add_collider, 2);
    }

    public FragmentTabCollidersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: 0 is the LinearLayoutCompat root, 1 the ViewPager2 found by binding tag, 2 the
        // add button found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentTabCollidersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, observes colliderList.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        // Clears the binding tags of the root and the pager; btnAddCollider is reached through
        // sViewsWithIds instead.
        this.viewPagerColliders.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first pass always runs; with a null model
                // the pager gets a null list.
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
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every bit lies in 0x7, so a new model reruns the whole chain just as a list change
            // does.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPlaygroundColliderList((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPlaygroundColliderList(androidx.lifecycle.MutableLiveData ViewModelPlaygroundColliderList, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts; returning true asks for a rebind.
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
        // Copying and clearing under the lock keeps a flag set mid-pass for the next run.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData viewModelPlaygroundColliderList = null;
        java.util.LinkedList viewModelPlaygroundColliderListGetValue = null;
        com.dalsario.allmelo.ui.activities.editor.Playground viewModelPlayground = null;

        if ((dirtyFlags & 0x7L) != 0) {

                    // A null model or playground leaves the LiveData null; registering null then
                    // drops the old observer, so an earlier list no longer triggers rebinds.
                    if (viewModel != null) {
                        // read viewModel.playground
                        viewModelPlayground = viewModel.getPlayground();
                    }


                    if (viewModelPlayground != null) {
                        // read viewModel.playground.colliderList
                        viewModelPlaygroundColliderList = viewModelPlayground.getColliderList();
                    }
                    updateLiveDataRegistration(0, viewModelPlaygroundColliderList);


                    // The value may still be null before any is posted; a non-null value must be a
                    // LinkedList or the cast throws ClassCastException.
                    if (viewModelPlaygroundColliderList != null) {
                        // read viewModel.playground.colliderList.getValue()
                        viewModelPlaygroundColliderListGetValue = (java.util.LinkedList) viewModelPlaygroundColliderList.getValue();
                    }
        }
        // Same mask as the read, so the pager always receives the freshly read value, null
        // included.
        if ((dirtyFlags & 0x7L) != 0) {

            com.dalsario.allmelo.ui.BindigsKt.setCollidersItems(this.viewPagerColliders, viewModelPlaygroundColliderListGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.playground.colliderList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
