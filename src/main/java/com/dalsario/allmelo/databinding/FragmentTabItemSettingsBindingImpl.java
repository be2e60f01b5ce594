/*
 * Keeps the item-settings form in step with a TabItemSettingsViewModel. Four LiveData values drive
 * the name field, the custom-category field's text and visibility, and the icon image, and a click
 * on the change-icon text calls the model's onClickLoadIcon. Each change only sets a bit in
 * mDirtyFlags under a lock and asks for a rebind. executeBindings later takes and clears those
 * bits and rewrites only the views whose masks match. setViewModel marks the model dirty,
 * onFieldChange marks one LiveData dirty, and invalidateAll marks everything, so the constructor's
 * call gives a full first refresh.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;

public class FragmentTabItemSettingsBindingImpl extends FragmentTabItemSettingsBinding implements com.dalsario.allmelo.generated.callback.OnClickListener.Listener {

    /**
     * Maps the ids of views that carry no binding expression to slots 5 to 9 of the array
     * mapBindings fills; slots 1 to 4 hold the expression views, which mapBindings finds by their
     * layout tags, and slot 0 is the root.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_name, 5);
        sViewsWithIds.put(R.id.title_icon, 6);
        sViewsWithIds.put(R.id.spinner_type, 7);
        sViewsWithIds.put(R.id.title_category, 8);
        sViewsWithIds.put(R.id.spinner_category, 9);
    }
    /**
     * The only click callback, with id 1; it is created once in the constructor and attached to
     * tvChangeIcon on a full refresh.
     */
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback1;

    public FragmentTabItemSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns ten views, one per slot, which the
        // private constructor then casts in slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentTabItemSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of LiveData fields observed, matching localFieldId 0 to 3 in
        // onFieldChange; each cast must match the slot order set by sViewsWithIds, for example
        // bindings[9] is spinner_category.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags that mapBindings used to find these views, so none keeps a leftover
        // marker.
        this.edtCustomCategory.setTag(null);
        this.edtName.setTag(null);
        this.imgIcon.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.tvChangeIcon.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 1);
        // Schedules the first executeBindings with the full-refresh bit set, so every view gets an
        // initial value even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x20 alone satisfies every mask
                // in executeBindings; it is also the only bit that attaches the click listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; the lock keeps this read
            // consistent with writers on other threads.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 9, the viewModel variable, is recognised; any other id leaves the binding
        // unchanged and returns false, so the caller can tell the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // 9 is the id of the viewModel binding variable
        if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.activities.editor.tabs.itemsettings.TabItemSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.activities.editor.tabs.itemsettings.TabItemSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four value masks, so a new model, or null, makes executeBindings
            // re-read and re-register every LiveData.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's own viewModel property before the rebind runs.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each localFieldId is the slot passed to updateLiveDataRegistration in executeBindings;
        // an unknown id returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIconBitmap((androidx.lifecycle.MutableLiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelCustomCategory((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelName((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelHasCustomCategory((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means that all properties of the observed object changed
    private boolean onChangeViewModelIconBitmap(androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> ViewModelIconBitmap, int fieldId) {
        // Returning true tells ViewDataBinding to request a rebind; bit 0x1 then limits it to
        // imgIcon through mask 0x31.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCustomCategory(androidx.lifecycle.LiveData<java.lang.String> ViewModelCustomCategory, int fieldId) {
        // Bit 0x2 selects the mask 0x32 branch, which refreshes only the text of
        // edtCustomCategory.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelName(androidx.lifecycle.LiveData<java.lang.String> ViewModelName, int fieldId) {
        // Bit 0x4 selects mask 0x34, so only edtName is rewritten.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCustomCategory(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasCustomCategory, int fieldId) {
        // Bit 0x8 selects mask 0x38, which recomputes the visibility of edtCustomCategory.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives while views
        // are being set adds fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap viewModelIconBitmapGetValue = null;
        com.dalsario.allmelo.ui.activities.editor.tabs.itemsettings.TabItemSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.String> viewModelName = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelCustomCategory = null;
        androidx.lifecycle.MutableLiveData<android.graphics.Bitmap> viewModelIconBitmap = null;
        java.lang.String viewModelNameGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasCustomCategory = null;
        int viewModelHasCustomCategoryViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCustomCategoryGetValue = null;
        java.lang.Boolean viewModelHasCustomCategoryGetValue = null;
        java.lang.Boolean viewModelHasCustomCategoryGet = null;

        // 0x3f covers the four LiveData bits plus the model and full-refresh bits; each inner mask
        // is one LiveData bit joined with 0x30, so flags 0x04 run only the name branch while 0x10
        // runs all four.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.iconBitmap
                        viewModelIconBitmap = viewModel.getIconBitmap();
                    }
                    // Passing null, when there is no model, drops the observer held in slot 0;
                    // otherwise the observer moves to the current LiveData, so a replaced model
                    // stops driving this view.
                    updateLiveDataRegistration(0, viewModelIconBitmap);


                    if (viewModelIconBitmap != null) {
                        // read viewModel.iconBitmap.getValue()
                        viewModelIconBitmapGetValue = viewModelIconBitmap.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customCategory
                        viewModelCustomCategory = viewModel.getCustomCategory();
                    }
                    updateLiveDataRegistration(1, viewModelCustomCategory);


                    if (viewModelCustomCategory != null) {
                        // read viewModel.customCategory.getValue()
                        viewModelCustomCategoryGetValue = viewModelCustomCategory.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.name
                        viewModelName = viewModel.getName();
                    }
                    updateLiveDataRegistration(2, viewModelName);


                    if (viewModelName != null) {
                        // read viewModel.name.getValue()
                        viewModelNameGetValue = viewModelName.getValue();
                    }
            }
            // safeUnbox below turns a null Boolean into false, so with no model or no value yet
            // the custom category field becomes GONE, while true gives VISIBLE.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasCustomCategory
                        viewModelHasCustomCategory = viewModel.getHasCustomCategory();
                    }
                    updateLiveDataRegistration(3, viewModelHasCustomCategory);


                    if (viewModelHasCustomCategory != null) {
                        // read viewModel.hasCustomCategory.getValue()
                        viewModelHasCustomCategoryGetValue = viewModelHasCustomCategory.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasCustomCategory.getValue())
                    viewModelHasCustomCategoryGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasCustomCategoryGetValue);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelHasCustomCategoryGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasCustomCategory.getValue()) ? View.VISIBLE : View.GONE
                    viewModelHasCustomCategoryViewVISIBLEViewGONE = ((viewModelHasCustomCategoryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // With a null model the values stay null, so this branch and those below write null text
        // and a null bitmap, clearing the views.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtCustomCategory, viewModelCustomCategoryGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.edtCustomCategory.setVisibility(viewModelHasCustomCategoryViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtName, viewModelNameGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.imgIcon.setImageBitmap(viewModelIconBitmapGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // mCallback1 never changes, so it is attached only on a full refresh; it reads
            // mViewModel at click time, so swapping the model needs no re-attach.
            this.tvChangeIcon.setOnClickListener(mCallback1);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dalsario.allmelo.ui.activities.editor.tabs.itemsettings.TabItemSettingsViewModel viewModel = mViewModel;



        // Copying the field into a local first means the null check and the call use the same
        // model even if setViewModel runs in between.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click before any view model is set, or after it is set to null, does nothing; sourceId
        // is not checked because mCallback1 is the only callback.
        if (viewModelJavaLangObjectNull) {


            viewModel.onClickLoadIcon();
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.iconBitmap
        flag 1 (0x2L): viewModel.customCategory
        flag 2 (0x4L): viewModel.name
        flag 3 (0x8L): viewModel.hasCustomCategory
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.hasCustomCategory.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.hasCustomCategory.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
