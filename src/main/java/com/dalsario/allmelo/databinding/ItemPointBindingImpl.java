/*
 * Concrete binding for item_point that copies a PointData's x, y and id into the two edit fields
 * and the title view. setPoint ORs bit 0x1 into mDirtyFlags and invalidateAll sets bit 0x4. Both
 * then request a rebind. executeBindings takes and clears the flags under the object lock and
 * writes the views only when either bit is set (mask 0x5). The view model is stored, but it sets
 * no bit, so changing only it never triggers a view update.
 */
package com.dalsario.allmelo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;

public class ItemPointBindingImpl extends ItemPointBinding {

    /**
     * Maps layout ids of views that carry no binding expression to slots 4, 5 and 6 of the
     * bindings array, so mapBindings can place them too.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_remove_point, 4);
        sViewsWithIds.put(R.id.title_x, 5);
        sViewsWithIds.put(R.id.title_y, 6);
    }

    public ItemPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the bindings array size, slots 0 through 6, one per view passed to the superclass
        // plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private ItemPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root, 1 titlePoint, 2 edtX, 3 edtY, 4 btnRemovePoint, 5 titleX, 6
        // titleY. A local field count of 0 matches onFieldChange never tracking observable fields.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views, so they do not keep a binding
        // tag after setup.
        this.edtX.setTag(null);
        this.edtY.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titlePoint.setTag(null);
        // Tags the root with this binding so that a later bind on the same root can find it.
        setRootTag(root);
        // Forces a first pass that writes every bound view, even if setPoint is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with 0x4, which the 0x5 mask
                // in executeBindings still catches.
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
        // Returns true only for the two ids this layout declares. Any other id returns false,
        // telling the caller that this binding has no such variable.
        if (6 == variableId) {
            setPoint((com.dalsario.allmelo.model.playground.decoder.PointData) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.activities.editor.EditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPoint(@Nullable com.dalsario.allmelo.model.playground.decoder.PointData Point) {
        this.mPoint = Point;
        synchronized(this) {
            // OR keeps any pending invalidate-all bit set alongside this one.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that the variable with id 6 changed, before the rebind request.
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.activities.editor.EditorViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Reads and clears the flags inside the lock, so a setPoint that arrives during this pass
        // sets a fresh bit and gets another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pointId = 0;
        com.dalsario.allmelo.model.playground.decoder.PointData point = mPoint;
        double pointX = 0;
        double pointY = 0;

        // 0x5 combines bit 0x1 (point set) and bit 0x4 (invalidate all), so either one reads the
        // point.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null point leaves the defaults, so both edits get 0.0 and the title gets id 0.
                if (point != null) {
                    // read point.getY()
                    pointY = point.getY();
                    // read point.getX()
                    pointX = point.getX();
                    // read point.getId()
                    pointId = point.getId();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Example: a point with x 1.5, y -2.0 and id 3 passes 1.5 to edtX, -2.0 to edtY and 3
            // to setPointTitle.
            com.dalsario.allmelo.ui.BindigsKt.setEdtValueText(this.edtX, pointX);
            com.dalsario.allmelo.ui.BindigsKt.setEdtValueText(this.edtY, pointY);
            com.dalsario.allmelo.ui.BindigsKt.setPointTitle(this.titlePoint, pointId);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
