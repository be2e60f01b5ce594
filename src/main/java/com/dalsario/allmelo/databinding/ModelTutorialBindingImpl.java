/*
 * Concrete binding for model_tutorial that copies an ItemTutorial's image and description into the
 * image and text views. Changes are tracked in a dirty-flag word: setItem sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under a lock, then
 * applies the values when either bit is set. The constructor calls invalidateAll, so the first
 * pass always runs, even with no item.
 */
package com.dalsario.allmelo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;

public class ModelTutorialBindingImpl extends ModelTutorialBinding {

    /**
     * Maps view ids to slots in the bindings array: the mask layout goes to 3, the progress bar to
     * 4, and the scroll view to 5. Slots 0 to 2 (root, image, description) are filled by
     * mapBindings without entries here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_mask_layout, 3);
        sViewsWithIds.put(R.id.tutorial_progress_bar, 4);
        sViewsWithIds.put(R.id.nestedScrollView, 5);
    }

    public ModelTutorialBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots, matching the highest index 5 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ModelTutorialBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags on these three views are cleared after mapping; the root then receives this
        // binding as its tag.
        this.imgView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvTutorialDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, dropping the initial all-ones value and
                // leaving only the 0x2 "refresh everything" bit.
                mDirtyFlags = 0x2L;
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
        // Only variable id 5 is accepted and routed to setItem; any other id leaves state
        // untouched and returns false.
        if (5 == variableId) {
            setItem((com.dalsario.allmelo.model.entities.ItemTutorial) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalsario.allmelo.model.entities.ItemTutorial Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. It is set under the same lock that
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying then zeroing the flags inside the lock means a setItem arriving during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDescription = null;
        com.dalsario.allmelo.model.entities.ItemTutorial item = mItem;
        java.lang.String itemImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both values null, so the image and text adapters receive null
                // and clear or reset their views.
                if (item != null) {
                    // read item.image
                    itemImage = item.getImage();
                    // read item.description
                    itemDescription = item.getDescription();
                }
        }
        // Either bit triggers the update. For example, flags 0x2 from the constructor alone still
        // push nulls to the views.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalsario.allmelo.ui.BindigsKt.setImageUrl(this.imgView, itemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTutorialDescription, itemDescription);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
