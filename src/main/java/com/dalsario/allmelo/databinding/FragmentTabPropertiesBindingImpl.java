/*
 * Keeps the properties tab's three switches, two edit texts and two labels in step with a
 * TabPropertiesViewModel's six LiveData values. Setting the model, or a change in one of those
 * LiveData values, sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the lock. It re-reads only the values whose own bit, or the model or
 * invalidate-all bit, is set, re-registers observers on LiveData slots 0–5, and pushes the results
 * to the views. The X/Y fields and their labels show only when canBeGrabbed is true and hasHuman
 * is false, and the grab switch is hidden whenever hasHuman is true.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Instances come from the public constructor, which finds the layout's views before handing them
 * to the private one.
 */
public class FragmentTabPropertiesBindingImpl extends FragmentTabPropertiesBinding {

    public FragmentTabPropertiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and fills 8 slots: index 0 is the root
        // ConstraintLayout and 1–7 are the switches, edit texts and labels cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private FragmentTabPropertiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 tells the base class how many LiveData slots to track, matching the ids 0
        // (canFloat) through 5 (canBurn) used by onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The views were found through their layout tags, so those tags are cleared now that the
        // fields hold them; setRootTag then marks the root with this binding.
        this.checkCanBeGrabbed.setTag(null);
        this.checkCanBurn.setTag(null);
        this.checkCanFloat.setTag(null);
        this.edtX.setTag(null);
        this.edtY.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.titleX.setTag(null);
        this.titleY.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to run every block, since 0x80 is part of every mask it
        // tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because 0x80 is in every mask in executeBindings, so
                // it covers any other bits that were pending.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings, which reads the flags just set to choose its blocks.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value;
            // executeBindings resets the field to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id for the viewModel variable, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false so the caller knows this layout has no such
        // variable.
        if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.activities.editor.tabs.properties.TabPropertiesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.activities.editor.tabs.properties.TabPropertiesViewModel ViewModel) {
        // The model is stored before the flag is set, so a rebind triggered by the flag reads the
        // new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x40 is in every mask in executeBindings, so a new model re-reads all six values and
            // moves each observer to the new model's LiveData.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets bit 1<<n,
        // e.g. slot 4 (canBeGrabbed) sets 0x10. Returning true tells the base class the binding is
        // dirty; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItemCanFloat((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelItemHasHuman((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelItemTextX((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelItemTextY((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelItemCanBeGrabbed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelItemCanBurn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItemCanFloat(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelItemCanFloat, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * hasHuman's bit 0x2 is in both the 0xc2 and 0xd2 masks, so it refreshes the grab switch's
     * visibility and the X/Y visibility.
     */
    private boolean onChangeViewModelItemHasHuman(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelItemHasHuman, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemTextX(androidx.lifecycle.LiveData<java.lang.String> ViewModelItemTextX, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemTextY(androidx.lifecycle.LiveData<java.lang.String> ViewModelItemTextY, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * canBeGrabbed's bit 0x10 is in both 0xd0 and 0xd2, so it updates the switch's checked state
     * and the X/Y visibility.
     */
    private boolean onChangeViewModelItemCanBeGrabbed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelItemCanBeGrabbed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemCanBurn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelItemCanBurn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means a change arriving during this pass sets
        // fresh bits and causes another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or a LiveData is null. Because safeUnbox turns a
        // null Boolean into false, the switches end unchecked, the grab switch VISIBLE, the X/Y
        // views GONE and both texts null.
        androidx.lifecycle.LiveData<java.lang.String> viewModelItemTextY = null;
        java.lang.Boolean viewModelItemHasHumanGetValue = null;
        boolean viewModelItemCanFloatGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelItemCanFloat = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelItemCanBeGrabbed = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelItemTextX = null;
        boolean viewModelItemCanBurnGetValue = false;
        int viewModelItemCanBeGrabbedViewVISIBLEViewGONE = 0;
        com.dalsario.allmelo.ui.activities.editor.tabs.properties.TabPropertiesViewModel ViewModel = mViewModel;
        java.lang.Boolean viewModelItemCanBurnGetValue1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelItemCanBurn = null;
        int viewModelItemHasHumanViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelItemCanBeGrabbedGetValue = null;
        java.lang.Boolean viewModelItemCanFloatGetValue1 = null;
        java.lang.String viewModelItemTextXGetValue = null;
        java.lang.String viewModelItemTextYGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelItemHasHuman = null;
        boolean viewModelItemHasHumanGetValue1 = false;
        boolean viewModelItemHasHumanNot = false;
        boolean viewModelItemCanBeGrabbedGetValue1 = false;
        boolean viewModelItemCanBeGrabbedAndNoHuman = false;

        // 0xff covers every bit a caller can set; bits from 0x100 up are added only to the local
        // copy below, to record which way a boolean went.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 is invalidate-all 0x80, model 0x40 and canFloat 0x1; each block below follows
            // the same pattern with its own bit.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.canFloat
                        viewModelItemCanFloat = ViewModel.getCanFloat();
                    }
                    // Called even when the LiveData is null, so slot 0 always follows the current
                    // model rather than a replaced one.
                    updateLiveDataRegistration(0, viewModelItemCanFloat);


                    if (viewModelItemCanFloat != null) {
                        // read ViewModel.canFloat.getValue()
                        viewModelItemCanFloatGetValue1 = viewModelItemCanFloat.getValue();
                    }


                    // read safeUnbox(ViewModel.canFloat.getValue())
                    viewModelItemCanFloatGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemCanFloatGetValue1);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.hasHuman
                        viewModelItemHasHuman = ViewModel.getHasHuman();
                    }
                    updateLiveDataRegistration(1, viewModelItemHasHuman);


                    if (viewModelItemHasHuman != null) {
                        // read ViewModel.hasHuman.getValue()
                        viewModelItemHasHumanGetValue = viewModelItemHasHuman.getValue();
                    }


                    // read safeUnbox(ViewModel.hasHuman.getValue())
                    viewModelItemHasHumanGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemHasHumanGetValue);
                    // Records hasHuman's branch in the local flags: 0x200 when true, 0x100 when
                    // false.
                    if((dirtyFlags & 0xc2L) != 0) {
                        if(viewModelItemHasHumanGetValue1) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                    // read (safeUnbox(ViewModel.hasHuman.getValue())) ? View.GONE : View.VISIBLE
                    viewModelItemHasHumanViewGONEViewVISIBLE = ((viewModelItemHasHumanGetValue1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.textX
                        viewModelItemTextX = ViewModel.getTextX();
                    }
                    updateLiveDataRegistration(2, viewModelItemTextX);


                    if (viewModelItemTextX != null) {
                        // read ViewModel.textX.getValue()
                        viewModelItemTextXGetValue = viewModelItemTextX.getValue();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.textY
                        viewModelItemTextY = ViewModel.getTextY();
                    }
                    updateLiveDataRegistration(3, viewModelItemTextY);


                    if (viewModelItemTextY != null) {
                        // read ViewModel.textY.getValue()
                        viewModelItemTextYGetValue = viewModelItemTextY.getValue();
                    }
            }
            // 0xd2 adds hasHuman's 0x2 to canBeGrabbed's 0x10, so the grab value is re-read
            // whenever either changes, as the combined visibility below needs both.
            if ((dirtyFlags & 0xd2L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.canBeGrabbed
                        viewModelItemCanBeGrabbed = ViewModel.getCanBeGrabbed();
                    }
                    updateLiveDataRegistration(4, viewModelItemCanBeGrabbed);


                    if (viewModelItemCanBeGrabbed != null) {
                        // read ViewModel.canBeGrabbed.getValue()
                        viewModelItemCanBeGrabbedGetValue = viewModelItemCanBeGrabbed.getValue();
                    }


                    // read safeUnbox(ViewModel.canBeGrabbed.getValue())
                    viewModelItemCanBeGrabbedGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemCanBeGrabbedGetValue);
                    // 0x800 marks canBeGrabbed true, which the next block uses to decide whether
                    // hasHuman must be read.
                    if((dirtyFlags & 0xd2L) != 0) {
                        if(viewModelItemCanBeGrabbedGetValue1) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (ViewModel != null) {
                        // read ViewModel.canBurn
                        viewModelItemCanBurn = ViewModel.getCanBurn();
                    }
                    updateLiveDataRegistration(5, viewModelItemCanBurn);


                    if (viewModelItemCanBurn != null) {
                        // read ViewModel.canBurn.getValue()
                        viewModelItemCanBurnGetValue1 = viewModelItemCanBurn.getValue();
                    }


                    // read safeUnbox(ViewModel.canBurn.getValue())
                    viewModelItemCanBurnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemCanBurnGetValue1);
            }
        }
        // hasHuman is only needed when canBeGrabbed is true
        if ((dirtyFlags & 0x800L) != 0) {

                // hasHuman is read again because this block can run when only canBeGrabbed changed
                // (flags 0x10). In that case the 0xc2 block was skipped and the unboxed value
                // would still be false. Slot 1 is registered again so it stays observed.
                if (ViewModel != null) {
                    // read ViewModel.hasHuman
                    viewModelItemHasHuman = ViewModel.getHasHuman();
                }
                updateLiveDataRegistration(1, viewModelItemHasHuman);


                if (viewModelItemHasHuman != null) {
                    // read ViewModel.hasHuman.getValue()
                    viewModelItemHasHumanGetValue = viewModelItemHasHuman.getValue();
                }


                // read safeUnbox(ViewModel.hasHuman.getValue())
                viewModelItemHasHumanGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelItemHasHumanGetValue);
                if((dirtyFlags & 0xc2L) != 0) {
                    if(viewModelItemHasHumanGetValue1) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                // read !safeUnbox(ViewModel.hasHuman.getValue())
                viewModelItemHasHumanNot = !viewModelItemHasHumanGetValue1;
        }

        // With canBeGrabbed true and hasHuman false, hasHumanNot is true, so the result is true
        // and the X/Y views become VISIBLE. With hasHuman true, or canBeGrabbed false or null,
        // they become GONE.
        if ((dirtyFlags & 0xd2L) != 0) {

                // read safeUnbox(ViewModel.canBeGrabbed.getValue()) ? !safeUnbox(ViewModel.hasHuman.getValue()) : false
                viewModelItemCanBeGrabbedAndNoHuman = ((viewModelItemCanBeGrabbedGetValue1) ? (viewModelItemHasHumanNot) : (false));
            if((dirtyFlags & 0xd2L) != 0) {
                    dirtyFlags |= viewModelItemCanBeGrabbedAndNoHuman?0x2000L:0x1000L;
            }


                viewModelItemCanBeGrabbedViewVISIBLEViewGONE = ((viewModelItemCanBeGrabbedAndNoHuman) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xd0 leaves out hasHuman's 0x2, so a change to hasHuman alone does not touch the
        // switch's checked state. The value read here is always set, because 0xd0 is a subset of
        // 0xd2.
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkCanBeGrabbed, viewModelItemCanBeGrabbedGetValue1);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The grab switch is hidden while hasHuman is true and shown otherwise.
            this.checkCanBeGrabbed.setVisibility(viewModelItemHasHumanViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkCanBurn, viewModelItemCanBurnGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkCanFloat, viewModelItemCanFloatGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // TextViewBindingAdapter.setText skips the update when the text is unchanged, so a
            // rebind does not reset what the user is typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtX, viewModelItemTextXGetValue);
        }
        // All four X/Y views share one visibility value, so titles and fields appear and disappear
        // together.
        if ((dirtyFlags & 0xd2L) != 0) {

            this.edtX.setVisibility(viewModelItemCanBeGrabbedViewVISIBLEViewGONE);
            this.edtY.setVisibility(viewModelItemCanBeGrabbedViewVISIBLEViewGONE);
            this.titleX.setVisibility(viewModelItemCanBeGrabbedViewVISIBLEViewGONE);
            this.titleY.setVisibility(viewModelItemCanBeGrabbedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtY, viewModelItemTextYGetValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: ViewModel.canFloat
        0x2L: ViewModel.hasHuman
        0x4L: ViewModel.textX
        0x8L: ViewModel.textY
        0x10L: ViewModel.canBeGrabbed
        0x20L: ViewModel.canBurn
        0x40L: ViewModel
        0x80L: invalidateAll
    */
}
