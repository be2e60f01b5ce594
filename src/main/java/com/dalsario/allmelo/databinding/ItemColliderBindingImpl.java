/*
 * Keeps one collider row's views in step with a single ColliderData. The constructors collect the
 * row's views and call invalidateAll. setCollider stores the data and marks it dirty.
 * executeBindings later pushes the collider's size, position, material and type indices, color and
 * id into the edit texts, spinners and title through the BindigsKt adapters. The setters,
 * invalidateAll, hasPendingBindings and executeBindings all share mDirtyFlags, which is only
 * touched while synchronized on the binding.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.model.playground.decoder.ColliderData;
import com.dalsario.allmelo.model.playground.melmod.colliders.XYPosition;
import com.dalsario.allmelo.model.playground.melmod.colliders.XYSize;
import com.dalsario.allmelo.ui.BindigsKt;
import com.dalsario.allmelo.ui.activities.editor.EditorViewModel;

public class ItemColliderBindingImpl extends ItemColliderBinding  {

    /**
     * Gives the views that have no binding expression fixed slots 8 to 12. Slot 0 is the root and
     * slots 1 to 7 are the bound views, which is why mapBindings is asked for 13 slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_collider_remove, 8);
        sViewsWithIds.put(R.id.title_x, 9);
        sViewsWithIds.put(R.id.title_y, 10);
        sViewsWithIds.put(R.id.title_width, 11);
        sViewsWithIds.put(R.id.title_height, 12);
    }

    public ItemColliderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ItemColliderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot that the layout's tags and sViewsWithIds give that view,
        // or it fails with a ClassCastException. The 0 means no observable fields are watched, so
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[3]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.edtHeight.setTag(null);
        this.edtWidth.setTag(null);
        this.edtX.setTag(null);
        this.edtY.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.spinnerColliderMaterial.setTag(null);
        this.spinnerColliderType.setTag(null);
        this.titleCollider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the flags rather than ORing them, leaving only the full-refresh
                // bit. That bit is part of the 0x5 mask in executeBindings, so every collider view
                // gets rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the 0x4 left by the constructor, until
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 9 goes to setViewModel and 2 goes to setCollider. Any other id
        // returns false. A value of the wrong type throws at the cast.
        if (9 == variableId) {
            setViewModel((EditorViewModel) variable);
        }
        else if (2 == variableId) {
            setCollider((ColliderData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setCollider(@Nullable ColliderData Collider) {
        // The field is written before the dirty bit is set, so the bind that bit triggers reads
        // the new collider. notifyPropertyChanged uses the same id 2 that setVariable accepts.
        this.mCollider = Collider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and clears the flags in one locked step. A setter called while the views are being
        // written re-marks its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // collider
        ColliderData collider = mCollider;
        // collider.position != null
        boolean colliderPositionJavaLangObjectNull = false;
        // collider.size
        XYSize colliderSize = null;
        // collider.size != null
        boolean colliderSizeJavaLangObjectNull = false;
        // collider.position
        XYPosition colliderPosition = null;
        // collider.position.y
        double colliderPositionY = 0.0;
        // collider.position.x
        double colliderPositionX = 0.0;
        // collider.size.y
        double colliderSizeY = 0.0;
        // collider.size.x
        double colliderSizeX = 0.0;
        // collider.materialIndex
        int colliderMaterialIndex = 0;
        // collider.id
        int colliderId = 0;
        // collider.colliderIndex
        int colliderColliderIndex = 0;
        // collider.color
        String colliderColor = null;

        // 0x5 joins the collider bit with the full-refresh bit. After setCollider alone the flags
        // are 0x1, and 0x1 & 0x5 is 1, so the row is refreshed. Flags of 0x2 give 0 and leave the
        // views untouched.
        if ((dirtyFlags & 0x5L) != 0) {



                // For a null collider every local keeps its default: sizes and positions 0.0,
                // indices and id 0, color null.
                if (collider != null) {
                    // read collider.position
                    colliderPosition = collider.getPosition();
                    // read collider.size
                    colliderSize = collider.getSize();
                    // read collider.materialIndex
                    colliderMaterialIndex = collider.getMaterialIndex();
                    // read collider.id
                    colliderId = collider.getId();
                    // read collider.colliderIndex
                    colliderColliderIndex = collider.getColliderIndex();
                    // read collider.color
                    colliderColor = collider.getColor();
                }


                // read collider.position != null
                colliderPositionJavaLangObjectNull = (colliderPosition) != (null);
                // read collider.size != null
                colliderSizeJavaLangObjectNull = (colliderSize) != (null);


                // read collider.position != null ? collider.position.y : 0.0
                colliderPositionY = colliderPositionJavaLangObjectNull ? colliderPosition.getY() : 0.0;
                // read collider.size != null ? collider.size.y : 0.0
                colliderSizeY = colliderSizeJavaLangObjectNull ? colliderSize.getY() : 0.0;
                // read collider.position != null ? collider.position.x : 0.0
                colliderPositionX = colliderPositionJavaLangObjectNull ? colliderPosition.getX() : 0.0;
                // read collider.size != null ? collider.size.x : 0.0
                colliderSizeX = colliderSizeJavaLangObjectNull ? colliderSize.getX() : 0.0;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindigsKt.setEdtValueText(this.edtHeight, colliderSizeY);
            BindigsKt.setEdtValueText(this.edtWidth, colliderSizeX);
            BindigsKt.setEdtValueText(this.edtX, colliderPositionX);
            BindigsKt.setEdtValueText(this.edtY, colliderPositionY);
            BindigsKt.setSpinnerItemPosition(this.spinnerColliderMaterial, colliderMaterialIndex);
            BindigsKt.setSpinnerItemPosition(this.spinnerColliderType, colliderColliderIndex);
            // The title receives both the color and the name text, in that order.
            BindigsKt.setColliderColor(this.titleCollider, colliderColor);
            BindigsKt.setColliderNameText(this.titleCollider, colliderId);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): collider
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
