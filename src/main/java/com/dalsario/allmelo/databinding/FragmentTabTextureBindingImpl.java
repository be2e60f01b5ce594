/*
 * Binds a texture-tab layout to a TabTextureViewModel: six LiveData values (three texture bitmaps,
 * a pixel-per-units value and its maximum, and a hasHuman flag) feed three image views, a seek bar
 * with its label, and the visibility of four title views, while clicks on those titles call load
 * methods on the view model. All pending work lives in one bit mask, mDirtyFlags, guarded by
 * synchronizing on this. onFieldChange, setViewModel and invalidateAll set bits and request a
 * rebind; executeBindings takes and clears the mask, then refreshes only the views whose bits were
 * set. The constructor creates the four click callbacks before calling invalidateAll, whose
 * full-rebind bit is what attaches them.
 */
package com.dalsario.allmelo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.generated.callback.OnClickListener;

public class FragmentTabTextureBindingImpl extends FragmentTabTextureBinding implements OnClickListener.Listener {

    /**
     * Maps views that have an id but no binding expression to fixed slots in the array that
     * mapBindings fills; here title_pixel_per_units goes to slot 10, the last of 11.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_pixel_per_units, 10);
    }
    /**
     * Bit layout: 0x1 third bitmap, 0x2 max pixel-per-units, 0x4 hasHuman, 0x8 second bitmap, 0x10
     * pixel-per-units, 0x20 first bitmap, 0x40 view model replaced, 0x80 full rebind. Starting at
     * -1 (every bit set) makes hasPendingBindings true from the moment the object exists.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback1;
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback3;
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback4;
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback2;

    public FragmentTabTextureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for 11 view slots: slot 0 is the root ConstraintLayout, slot 10 comes
        // from sViewsWithIds, and the others hold the views the layout tags for binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private FragmentTabTextureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData fields this binding observes, matching local field ids 0
        // to 5 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // The tags used to locate bound views during mapping are cleared once the views are held
        // in fields.
        this.imgIconFirst.setTag(null);
        this.imgIconSecond.setTag(null);
        this.imgIconThird.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.seekBarPixelPerUnits.setTag(null);
        this.titleFirstTexture.setTag(null);
        this.titleSecondTexture.setTag(null);
        this.titleTexture.setTag(null);
        this.titleThirdTexture.setTag(null);
        this.tvPixelPerUnits.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings reads every LiveData and attaches
        // the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is contained in every mask tested in executeBindings, so assigning it
                // instead of OR-ing still refreshes every view and reattaches the listeners.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9, the same id setViewModel passes to notifyPropertyChanged, is
        // accepted; any other id returns false and leaves the binding untouched.
        if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.activities.editor.tabs.texture.TabTextureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.activities.editor.tabs.texture.TabTextureViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 is part of every per-value mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a
            // new view model re-reads and re-registers all six LiveData but does not reattach
            // click listeners, which need 0x80; the callbacks read mViewModel at click time, so
            // they reach the new model anyway.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the ids passed to updateLiveDataRegistration in executeBindings;
        // an unknown id returns false, so no bit is set.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelThirdTextureBitmap((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 1 :
                return onChangeViewModelMaxPixelPerUnits((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelHasHuman((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelSecondTextureBitmap((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
            case 4 :
                return onChangeViewModelPixelPerUnits((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelFirstTextureBitmap((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelThirdTextureBitmap(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelThirdTextureBitmap, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, sets bit 0x1 and returns
        // true; any other fieldId leaves the mask unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMaxPixelPerUnits(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelMaxPixelPerUnits, int fieldId) {
        // Sets bit 0x2, which the 0xc2 masks in executeBindings test.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasHuman(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHasHuman, int fieldId) {
        // Sets bit 0x4, which drives both the hasHuman read and the four title visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSecondTextureBitmap(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelSecondTextureBitmap, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPixelPerUnits(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelPixelPerUnits, int fieldId) {
        // Sets bit 0x10, which refreshes both the seek-bar progress and the pixel-per-units text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirstTextureBitmap(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelFirstTextureBitmap, int fieldId) {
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
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a change arriving mid-bind sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelMaxPixelPerUnitsGetValue = null;
        java.lang.Integer viewModelPixelPerUnitsGetValue = null;
        android.graphics.Bitmap viewModelSecondTextureBitmapGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelPixelPerUnits = null;
        int viewModelPixelPerUnitsGetValueInt = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHasHumanViewGONEViewVISIBLE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelHasHumanViewVISIBLEViewGONE = 0;
        com.dalsario.allmelo.ui.activities.editor.tabs.texture.TabTextureViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelFirstTextureBitmap = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelThirdTextureBitmap = null;
        android.graphics.Bitmap viewModelThirdTextureBitmapGetValue = null;
        android.graphics.Bitmap viewModelFirstTextureBitmapGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelMaxPixelPerUnits = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasHuman = null;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> viewModelSecondTextureBitmap = null;
        java.lang.Boolean viewModelHasHumanGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasHuman = false;

        // 0xff covers all eight bits; when none is set no LiveData is read, and since every later
        // mask lies within 0xff no view is written either.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 = 0x80 | 0x40 | 0x1: the third bitmap is re-read on a full rebind, a new view
            // model, or a change of that LiveData. Example: a change to the first bitmap alone
            // (0x20) skips this block and leaves imgIconThird as it was.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.thirdTextureBitmap
                        viewModelThirdTextureBitmap = viewModel.getThirdTextureBitmap();
                    }
                    // Runs even when the view model is null, so local field 0 follows whatever
                    // LiveData (or null) the current model supplies and its later changes reach
                    // onFieldChange with id 0.
                    updateLiveDataRegistration(0, viewModelThirdTextureBitmap);


                    if (viewModelThirdTextureBitmap != null) {
                        // read viewModel.thirdTextureBitmap.getValue()
                        viewModelThirdTextureBitmapGetValue = viewModelThirdTextureBitmap.getValue();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.maxPixelPerUnits
                        viewModelMaxPixelPerUnits = viewModel.getMaxPixelPerUnits();
                    }
                    // Local field id 1 must match the case that routes to
                    // onChangeViewModelMaxPixelPerUnits.
                    updateLiveDataRegistration(1, viewModelMaxPixelPerUnits);


                    if (viewModelMaxPixelPerUnits != null) {
                        // read viewModel.maxPixelPerUnits.getValue()
                        viewModelMaxPixelPerUnitsGetValue = viewModelMaxPixelPerUnits.getValue();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.hasHuman
                        viewModelHasHuman = viewModel.getHasHuman();
                    }
                    updateLiveDataRegistration(2, viewModelHasHuman);


                    // safeUnbox below turns a null Boolean into false, so a missing model or an
                    // unset value is treated as hasHuman false.
                    if (viewModelHasHuman != null) {
                        // read viewModel.hasHuman.getValue()
                        viewModelHasHumanGetValue = viewModelHasHuman.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasHuman.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasHuman = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasHumanGetValue);
                if((dirtyFlags & 0xc4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelHasHuman) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasHuman.getValue()) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasHumanViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasHuman) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasHuman.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelHasHumanViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelHasHuman) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondTextureBitmap
                        viewModelSecondTextureBitmap = viewModel.getSecondTextureBitmap();
                    }
                    updateLiveDataRegistration(3, viewModelSecondTextureBitmap);


                    if (viewModelSecondTextureBitmap != null) {
                        // read viewModel.secondTextureBitmap.getValue()
                        viewModelSecondTextureBitmapGetValue = viewModelSecondTextureBitmap.getValue();
                    }
            }
            // 0xd0 = 0x80 | 0x40 | 0x10; safeUnbox maps a null Integer to 0, so with no value the
            // seek bar and label both receive 0.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pixelPerUnits
                        viewModelPixelPerUnits = viewModel.getPixelPerUnits();
                    }
                    updateLiveDataRegistration(4, viewModelPixelPerUnits);


                    if (viewModelPixelPerUnits != null) {
                        // read viewModel.pixelPerUnits.getValue()
                        viewModelPixelPerUnitsGetValue = viewModelPixelPerUnits.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.pixelPerUnits.getValue())
                    viewModelPixelPerUnitsGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPixelPerUnitsGetValue);
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.firstTextureBitmap
                        viewModelFirstTextureBitmap = viewModel.getFirstTextureBitmap();
                    }
                    updateLiveDataRegistration(5, viewModelFirstTextureBitmap);


                    if (viewModelFirstTextureBitmap != null) {
                        // read viewModel.firstTextureBitmap.getValue()
                        viewModelFirstTextureBitmapGetValue = viewModelFirstTextureBitmap.getValue();
                    }
            }
        }
        // View writes reuse the masks of the reads above, so each view is written only when its
        // value was read in this pass; with mask 0xe0 and a null model, imgIconFirst receives a
        // null bitmap.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.imgIconFirst.setImageBitmap(viewModelFirstTextureBitmapGetValue);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.imgIconSecond.setImageBitmap(viewModelSecondTextureBitmapGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.imgIconThird.setImageBitmap(viewModelThirdTextureBitmapGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // Progress and label both come from the one unboxed int, e.g. a LiveData value of 50
            // sets progress 50 and calls setPixelPerUnitsText with 50.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekBarPixelPerUnits, viewModelPixelPerUnitsGetValueInt);
            com.dalsario.allmelo.ui.BindigsKt.setPixelPerUnitsText(this.tvPixelPerUnits, viewModelPixelPerUnitsGetValueInt);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The maximum is passed as the boxed Integer, unlike progress, so
            // BindigsKt.setMaxProgress receives null when no value is set.
            com.dalsario.allmelo.ui.BindigsKt.setMaxProgress(this.seekBarPixelPerUnits, viewModelMaxPixelPerUnitsGetValue);
        }
        // Listeners are attached only on a full rebind (0x80), which invalidateAll sets.
        if ((dirtyFlags & 0x80L) != 0) {

            this.titleFirstTexture.setOnClickListener(mCallback2);
            this.titleSecondTexture.setOnClickListener(mCallback3);
            this.titleTexture.setOnClickListener(mCallback1);
            this.titleThirdTexture.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // With hasHuman true the first, second and third titles are VISIBLE and titleTexture
            // is GONE; with false or null the reverse holds.
            this.titleFirstTexture.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasHumanViewVISIBLEViewGONE);
            this.titleSecondTexture.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasHumanViewVISIBLEViewGONE);
            this.titleTexture.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasHumanViewGONEViewVISIBLE);
            this.titleThirdTexture.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelHasHumanViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dalsario.allmelo.ui.activities.editor.tabs.texture.TabTextureViewModel viewModel = mViewModel;



        // sourceId identifies which OnClickListener the click came through; mViewModel is read at
        // click time, and a null model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from titleTexture, source id 1.
                    viewModel.onClickLoadTexture();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from titleFirstTexture, source id 2.
                    viewModel.onClickLoadFirstTexture();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClickLoadSecondTexture();
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Reached from titleThirdTexture, source id 4.
                    viewModel.onClickLoadThirdTexture();
                }
                break;
            }
        }
    }
}
