/*
 * Drives the human settings tab from a TabHumanSettingsViewModel. Three LiveData values set the
 * blood and eyelid swatch colors, the switch's checked state and whether the eyelid image and
 * title are shown, and taps on the two swatches call back into the model. Each observed LiveData
 * has its own dirty bit (eyeLidColor 0x1, canBlink 0x2, bloodColor 0x4), with 0x8 for a new model
 * and 0x10 for a full invalidation. onFieldChange and setViewModel set bits, and executeBindings
 * takes and clears them and updates only the affected views. Clicks arrive through two
 * OnClickListener objects that call _internalCallbackOnClick with source id 1 or 2.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;

public class FragmentTabHumanSettingsBindingImpl extends FragmentTabHumanSettingsBinding implements com.dalsario.allmelo.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // title_blood_color has an id but no binding expression, so mapBindings finds it by id and
        // stores it in slot 5.
        sViewsWithIds.put(R.id.title_blood_color, 5);
    }
    // listeners
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback9;
    /**
     * mCallback9 carries source id 2 and goes on imgBloodColor; mCallback8 carries source id 1 and
     * goes on imgEyelidColor. Both are built once in the constructor.
     */
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback8;

    public FragmentTabHumanSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: 0 root ConstraintLayout, 1 switch, 2 eyelid title, 3 eyelid image, 4 blood
        // image, 5 blood title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentTabHumanSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields: slot 0 observes eyeLidColor, 1 canBlink and 2 bloodColor, matching
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the binding tags used to find the views; titleBloodColor was found by id instead.
        this.checkCanBeGrabbed.setTag(null);
        this.imgBloodColor.setTag(null);
        this.imgEyelidColor.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleEyelidColor.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before invalidateAll, because the first pass attaches them
        // under bit 0x10.
        mCallback8 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies in all three value masks (0x19, 0x1a, 0x1c) and is the only bit that
                // attaches the click listeners.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.activities.editor.tabs.humansettings.TabHumanSettingsViewModel) variable);
        }
        else {
            // Other ids are reported as not set, so the caller learns this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.activities.editor.tabs.humansettings.TabHumanSettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three value masks but not in the listener check; the listeners read
            // mViewModel at click time, so a new model needs no new listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration; unknown slots report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEyeLidColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelCanBlink((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBloodColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEyeLidColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelEyeLidColor, int fieldId) {
        // Only fieldId 0, a change of the whole value, counts; each handler sets just its own bit
        // so only that value's views rerun.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanBlink(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelCanBlink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBloodColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelBloodColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // Read once so the pass and its null checks use a single instance.
        com.dalsario.allmelo.ui.activities.editor.tabs.humansettings.TabHumanSettingsViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelEyeLidColor = null;
        java.lang.Integer viewModelEyeLidColorGetValue = null;
        int viewModelCanBlinkViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelCanBlinkGetValue = null;
        boolean viewModelCanBlinkSafeUnbox = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelCanBlink = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBloodColor = null;
        java.lang.Integer viewModelBloodColorGetValue = null;

        // 0x1f is all five input bits; with none set nothing is read.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10, so a change to canBlink or bloodColor alone skips the
            // eyelid color read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eyeLidColor
                        viewModelEyeLidColor = viewModel.getEyeLidColor();
                    }
                    // Re-points slot 0 at the current LiveData and drops the one from an earlier
                    // model; null leaves the slot unobserved.
                    updateLiveDataRegistration(0, viewModelEyeLidColor);


                    if (viewModelEyeLidColor != null) {
                        // read viewModel.eyeLidColor.getValue()
                        viewModelEyeLidColorGetValue = viewModelEyeLidColor.getValue();
                    }
            }
            // 0x1a is 0x2 | 0x8 | 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.canBlink
                        viewModelCanBlink = viewModel.getCanBlink();
                    }
                    updateLiveDataRegistration(1, viewModelCanBlink);


                    // A null LiveData or value unboxes to false, which unchecks the switch and
                    // sets the eyelid views to GONE. Example: a value of true gives a checked
                    // switch and View.VISIBLE.
                    if (viewModelCanBlink != null) {
                        // read viewModel.canBlink.getValue()
                        viewModelCanBlinkGetValue = viewModelCanBlink.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canBlink.getValue())
                    viewModelCanBlinkSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanBlinkGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelCanBlinkSafeUnbox) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.canBlink.getValue()) ? View.VISIBLE : View.GONE
                    viewModelCanBlinkViewVISIBLEViewGONE = ((viewModelCanBlinkSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c is 0x4 | 0x8 | 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bloodColor
                        viewModelBloodColor = viewModel.getBloodColor();
                    }
                    updateLiveDataRegistration(2, viewModelBloodColor);


                    if (viewModelBloodColor != null) {
                        // read viewModel.bloodColor.getValue()
                        viewModelBloodColorGetValue = viewModelBloodColor.getValue();
                    }
            }
        }
        // The switch and both eyelid views share the canBlink mask; the switch is set one way
        // only, as nothing in this binding reads its state back.
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkCanBeGrabbed, viewModelCanBlinkSafeUnbox);
            this.imgEyelidColor.setVisibility(viewModelCanBlinkViewVISIBLEViewGONE);
            this.titleEyelidColor.setVisibility(viewModelCanBlinkViewVISIBLEViewGONE);
        }
        // The listener objects never change, so they are attached only after construction and on
        // later invalidateAll calls.
        if ((dirtyFlags & 0x10L) != 0) {

            this.imgBloodColor.setOnClickListener(mCallback9);
            this.imgEyelidColor.setOnClickListener(mCallback8);
        }
        // The Integer may be null when the LiveData or its value is missing, and
        // BindigsKt.setHumanParamColor receives it as is.
        if ((dirtyFlags & 0x1cL) != 0) {

            com.dalsario.allmelo.ui.BindigsKt.setHumanParamColor(this.imgBloodColor, viewModelBloodColorGetValue);
        }
        // Updated under the eyelid color mask, independently of the blood color.
        if ((dirtyFlags & 0x19L) != 0) {

            com.dalsario.allmelo.ui.BindigsKt.setHumanParamColor(this.imgEyelidColor, viewModelEyeLidColorGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dalsario.allmelo.ui.activities.editor.tabs.humansettings.TabHumanSettingsViewModel viewModel = mViewModel;



        // With no model the click does nothing, and a source id other than 1 or 2 falls through
        // unhandled.
        switch(sourceId) {
            // Source id 2 comes from mCallback9 on imgBloodColor.
            case 2: {
                // viewModel.onClickPickBloodColor()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickPickBloodColor();
                }
                break;
            }
            // Source id 1 comes from mCallback8 on imgEyelidColor.
            case 1: {
                // viewModel.onClickPickEyeLidColor()
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickPickEyeLidColor();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.eyeLidColor
        flag 1 (0x2L): viewModel.canBlink
        flag 2 (0x4L): viewModel.bloodColor
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.canBlink.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.canBlink.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
