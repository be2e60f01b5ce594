/*
 * Binds one collider's values and the view model's point list to the collider editing layout. The
 * setters store the new input, set its bit in mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the lock, re-reads only the inputs whose bits are set,
 * and pushes the values into the edit texts, spinners, title and points list through the BindigsKt
 * helpers. The points LiveData is registered as local field 0, so its changes come back through
 * onFieldChange as bit 0x1. The constructor ends with invalidateAll, which forces the first full
 * bind.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;

public class FragmentColliderBindingImpl extends FragmentColliderBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here have no binding expressions but still get a slot in the bindings array
        // (slots 9 to 14); slot 0 is the root and slots 1 to 8 are the views that carry
        // expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_collider_remove, 9);
        sViewsWithIds.put(R.id.title_x, 10);
        sViewsWithIds.put(R.id.title_y, 11);
        sViewsWithIds.put(R.id.title_width, 12);
        sViewsWithIds.put(R.id.title_height, 13);
        sViewsWithIds.put(R.id.btn_add_point, 14);
    }

    public FragmentColliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 15 slots, one per slot
        // number used below, so the count must cover the highest index, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private FragmentColliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the points LiveData is observed. The casts must
        // follow the parameter order of the superclass constructor, or views land in the wrong
        // fields.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clearing the tags removes the markers the layout used so mapBindings could find these
        // views, which leaves each tag free for app code.
        this.edtHeight.setTag(null);
        this.edtWidth.setTag(null);
        this.edtX.setTag(null);
        this.edtY.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerViewPoints.setTag(null);
        this.spinnerColliderMaterial.setTag(null);
        this.spinnerColliderType.setTag(null);
        this.titleCollider.setTag(null);
        // This stores the binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is part of both masks used in executeBindings (0xa and 0xd), so every
                // binding is refreshed on the next pass.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind was requested but executeBindings has not yet consumed
            // it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 2 and 9 are the same ids the setters pass to notifyPropertyChanged. Any other id is
        // left alone and reported as not set instead of raising an error.
        if (2 == variableId) {
            setCollider((com.dalsario.allmelo.model.playground.decoder.ColliderData) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCollider(@Nullable com.dalsario.allmelo.model.playground.decoder.ColliderData Collider) {
        // Only the flag update is done under the lock. The field write happens before it, so
        // executeBindings may already see the new value on a pass that is under way.
        this.mCollider = Collider;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding are told about the change first, then executeBindings is
        // scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xd, so a new view model re-reads and re-registers the
            // points list but leaves the collider fields alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (the points LiveData) exists here. Returning true tells the caller a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPoints((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPoints(androidx.lifecycle.MutableLiveData ViewModelPoints, int fieldId) {
        // LiveData reports its changes with fieldId 0; any other id is ignored and triggers no
        // rebind.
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
        synchronized(this) {
            // Taking the bits and clearing them together means a change that arrives during this
            // pass sets fresh bits and causes another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        double colliderPositionX = 0.0;
        double colliderPositionY = 0.0;
        int colliderColliderIndex = 0;
        com.dalsario.allmelo.model.playground.decoder.ColliderData collider = mCollider;
        int colliderId = 0;
        com.dalsario.allmelo.model.playground.melmod.colliders.XYSize colliderSize = null;
        int colliderMaterialIndex = 0;
        java.lang.String colliderColor = null;
        double colliderSizeY = 0.0;
        double colliderSizeX = 0.0;
        com.dalsario.allmelo.model.playground.melmod.colliders.XYPosition colliderPosition = null;
        com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel viewModel = mViewModel;
        com.dalsario.allmelo.ui.activities.editor.Playground viewModelPlayground = null;
        androidx.lifecycle.LiveData viewModelPoints = null;
        java.util.List viewModelPointsValue = null;

        // 0xa is the collider bit (0x2) plus invalidateAll (0x8). For example, if only the points
        // changed, the flags are 0x1, and 0x1 & 0xa is 0, so the collider fields are not read
        // again.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null collider every value keeps its default of 0 or null, so the fields
                // show zero and the title gets a null colour.
                if (collider != null) {
                    // read collider.getSize()
                    colliderSize = collider.getSize();
                    // read collider.materialIndex
                    colliderMaterialIndex = collider.getMaterialIndex();
                    // read collider.getColor()
                    colliderColor = collider.getColor();
                    // read collider.id
                    colliderId = collider.getId();
                    // read collider.colliderIndex
                    colliderColliderIndex = collider.getColliderIndex();
                    // read collider.getPosition()
                    colliderPosition = collider.getPosition();
                }


                // A missing size or position leaves that pair at 0.0 instead of failing.
                if (colliderSize != null) {
                    // read collider.getSize().getX()
                    colliderSizeX = colliderSize.getX();
                    // read collider.getSize().getY()
                    colliderSizeY = colliderSize.getY();
                }
                if (colliderPosition != null) {
                    // read collider.getPosition().getY()
                    colliderPositionY = colliderPosition.getY();
                    // read collider.getPosition().getX()
                    colliderPositionX = colliderPosition.getX();
                }
        }
        // 0xd is points (0x1), viewModel (0x4) and invalidateAll (0x8). A change to the collider
        // alone (0x2) skips this block.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.playground
                    viewModelPlayground = viewModel.getPlayground();
                }
                if (viewModelPlayground != null) {
                    // read viewModel.playground.points
                    viewModelPoints = viewModelPlayground.getPoints();
                }

                // This runs even when viewModelPoints is null, so swapping or clearing the view
                // model replaces the previous registration instead of keeping the old LiveData.
                updateLiveDataRegistration(0, viewModelPoints);


                // A LiveData with no value yet gives null, and that null goes to
                // setColliderPoints.
                if (viewModelPoints != null) {
                    // read viewModel.playground.points.value
                    viewModelPointsValue = (java.util.List) viewModelPoints.getValue();
                }
        }
        // This uses the same mask as the read above. Views are written only when their values were
        // recomputed, so the zero defaults never overwrite shown data.
        if ((dirtyFlags & 0xaL) != 0) {
            com.dalsario.allmelo.ui.BindigsKt.setEdtValueText(this.edtHeight, colliderSizeY);
            com.dalsario.allmelo.ui.BindigsKt.setEdtValueText(this.edtWidth, colliderSizeX);
            com.dalsario.allmelo.ui.BindigsKt.setEdtValueText(this.edtX, colliderPositionX);
            com.dalsario.allmelo.ui.BindigsKt.setEdtValueText(this.edtY, colliderPositionY);
            com.dalsario.allmelo.ui.BindigsKt.setSpinnerItemPosition(this.spinnerColliderMaterial, colliderMaterialIndex);
            com.dalsario.allmelo.ui.BindigsKt.setSpinnerItemPosition(this.spinnerColliderType, colliderColliderIndex);
            // The title view gets two bindings: the collider's colour and a name built from its
            // id.
            com.dalsario.allmelo.ui.BindigsKt.setColliderColor(this.titleCollider, colliderColor);
            com.dalsario.allmelo.ui.BindigsKt.setColliderNameText(this.titleCollider, colliderId);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            com.dalsario.allmelo.ui.BindigsKt.setColliderPoints(this.recyclerViewPoints, viewModelPointsValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.playground.points
        flag 1 (0x2L): collider
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
