/*
 * Implements the activity_main binding: it collects the layout's views into an array, hands them
 * to the abstract parent, and keeps the toolbar buttons, title and app bar in step with LiveData
 * values on MainViewModel. Every change, whether a new view model, a LiveData update reported
 * through onFieldChange, or invalidateAll, sets a bit in mDirtyFlags under the instance lock and
 * asks for a rebind. executeBindings then takes and clears those bits, reads only the LiveData
 * whose bits are set, re-registers their observers and updates only the affected views. Clicks on
 * the back, finder and offer views come back through _internalCallbackOnClick, which routes each
 * one to the view model when one is set.
 */
package com.dalsario.allmelo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.generated.callback.OnClickListener;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.dalsario.allmelo.generated.callback.OnClickListener.Listener {

    /**
     * Views that carry no binding expression are found by resource id and placed at fixed slots 8
     * to 13 of the bindings array; slots 0 to 7 hold the root and the views that do carry
     * expressions.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav_host_fragment, 8);
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.banner_view, 10);
        sViewsWithIds.put(R.id.google_banner, 11);
        sViewsWithIds.put(R.id.yandex_banner, 12);
        sViewsWithIds.put(R.id.bottom_navigation_view, 13);
    }
    /**
     * Bits 0x1 to 0x40 mark the seven LiveData values in local field order (showBackIcon,
     * showPremiumIcon, showOfferBtn, showFinderIcon, label, showOptionsIcon, hideAppBar), 0x80
     * marks a new view model and 0x100 a full rebind. Bits from 0x200 upward are only ever set on
     * the local copy inside executeBindings, to record which branch each condition took. The
     * starting value of -1 is replaced by 0x100 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Click relays handed to btnBack, btnFinder and offerButton; the field names do not follow the
     * source ids given in the constructor, so mCallback4 carries id 2, which
     * _internalCallbackOnClick routes to the offer action.
     */
    public final OnClickListener mCallback4;
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback3;

    /**
     * Walks the inflated tree into a 14-slot array, one slot for each view this binding knows
     * about, before the private constructor casts each slot to its field type.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of local observable fields, matching the LiveData ids 0 to 6 used by
        // onFieldChange and updateLiveDataRegistration; each cast takes the slot holding a view of
        // that type, so these slot numbers must agree with sViewsWithIds and the layout.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.google.android.gms.ads.AdView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.fragment.app.FragmentContainerView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.yandex.mobile.ads.banner.BannerAdView) bindings[12]
            );
        // Resets the tag on each of the eight views in slots 0 to 7 once they have been collected
        // into the array.
        this.appBarLayout.setTag(null);
        this.btnBack.setTag(null);
        this.btnFinder.setTag(null);
        this.btnOptions.setTag(null);
        this.btnPremium.setTag(null);
        this.mainLayout.setTag(null);
        this.offerButton.setTag(null);
        this.tvToolbarTitle.setTag(null);
        // Stores this binding on the root view so a later bind call on the same view can find it
        // again.
        setRootTag(root);
        // listeners
        mCallback4 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 2);
        mCallback2 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 3);
        // Called last so every field and relay is in place before the first rebind is requested;
        // this is what sets the 0x100 bit that later attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x100 alone already selects every block in executeBindings,
        // since each mask there includes it.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even 0x80 alone from a new view model, counts as pending until
            // executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only when the id names the view model; any other id leaves the binding
        // untouched and reports false.
        if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.activities.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.activities.main.MainViewModel ViewModel) {
        // The field is written before the lock is taken; it is the 0x80 bit that makes the next
        // pass read the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 appears in every block mask (0x1ff, 0x183, 0x182 and so on), so a new model
            // re-reads all seven LiveData values and re-registers their observers.
            mDirtyFlags |= 0x80L;
        }
        // 9 is the id of the viewModel variable, see setVariable
        notifyPropertyChanged(9);
        // Schedules executeBindings instead of running it here, so several changes made before the
        // next pass are handled by one rebind.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateLiveDataRegistration for that LiveData; returning
        // true asks the base class for a rebind, false leaves things as they are, and an unknown
        // id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowBackIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowPremiumIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowOfferBtn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowFinderIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelLabel((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelShowOptionsIcon((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelHideAppBar((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowBackIcon(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowBackIcon, int fieldId) {
        // A fieldId of 0 means the whole value changed; only then is bit 0x1 set, which re-runs
        // the back button's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2; besides btnPremium, this bit is in the masks for btnBack and offerButton, because
     * both fall back to a premium-dependent GONE or INVISIBLE.
     */
    private boolean onChangeViewModelShowPremiumIcon(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowPremiumIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which only offerButton's mask 0x186 contains.
     */
    private boolean onChangeViewModelShowOfferBtn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowOfferBtn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, read by btnFinder and, through the hidden-options fallback, by btnOptions under
     * mask 0x1a8.
     */
    private boolean onChangeViewModelShowFinderIcon(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowFinderIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, used only for the toolbar title text.
     */
    private boolean onChangeViewModelLabel(androidx.lifecycle.LiveData<java.lang.String> ViewModelLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, used only for btnOptions.
     */
    private boolean onChangeViewModelShowOptionsIcon(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowOptionsIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x40, used only for appBarLayout's visibility.
     */
    private boolean onChangeViewModelHideAppBar(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHideAppBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the bits and clears the field in one locked step, so a change that arrives while
        // views are being updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelShowBackIconGetValue = null;
        boolean safeUnboxViewModelShowBackIconGetValue = false;
        int ViewModelShowPremiumIconViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelShowOfferBtnGetValue = null;
        boolean safeUnboxViewModelShowOfferBtnGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowFinderIcon = null;
        java.lang.String viewModelLabelGetValue = null;
        int ViewModelShowBackIconViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowBackIcon = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowPremiumIcon = null;
        java.lang.Boolean viewModelShowPremiumIconGetValue = null;
        boolean safeUnboxViewModelShowPremiumIconGetValue = false;
        java.lang.Boolean viewModelShowPremiumIconGetValue1 = null;
        boolean safeUnboxViewModelShowPremiumIconGetValue1 = false;
        int ViewModelShowPremiumIconViewGONEViewINVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHideAppBar = null;
        java.lang.Boolean viewModelHideAppBarGetValue = null;
        boolean safeUnboxViewModelHideAppBarGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowOptionsIcon = null;
        java.lang.Boolean viewModelShowOptionsIconGetValue = null;
        boolean safeUnboxViewModelShowOptionsIconGetValue = false;
        int AppBarLayoutViewGONEViewVISIBLE = 0;
        int OfferButtonViewVISIBLEViewGONE = 0;
        int OptionsButtonViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.String> viewModelLabel = null;
        // Read once into a local so the whole pass works with one model; a model set during the
        // pass raises 0x80 for the next pass.
        com.dalsario.allmelo.ui.activities.main.MainViewModel viewModel = mViewModel;
        int FinderButtonViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowOfferBtn = null;
        java.lang.Boolean viewModelShowFinderIconGetValue = null;
        boolean safeUnboxViewModelShowFinderIconGetValue = false;
        java.lang.Boolean viewModelShowFinderIconGetValue1 = null;
        boolean safeUnboxViewModelShowFinderIconGetValue1 = false;
        int ViewModelShowFinderIconViewGONEViewINVISIBLE = 0;

        // 0x1ff covers the nine input bits; this first stage reads values only when at least one
        // of them is set.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x183 is the back button's mask: its own LiveData (0x1), showPremiumIcon (0x2), a
            // new model (0x80) and a full rebind (0x100).
            if ((dirtyFlags & 0x183L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showBackIcon
                        viewModelShowBackIcon = viewModel.getShowBackIcon();
                    }
                    // Points local field 0 at the current LiveData; a null model passes null,
                    // which drops the observer on any earlier LiveData. Changes reach
                    // onFieldChange only once a lifecycle owner has been set on the binding.
                    updateLiveDataRegistration(0, viewModelShowBackIcon);


                    if (viewModelShowBackIcon != null) {
                        // read ViewModel.showBackIcon.getValue()
                        viewModelShowBackIconGetValue = viewModelShowBackIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showBackIcon.getValue())
                    safeUnboxViewModelShowBackIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowBackIconGetValue);
                // safeUnbox turns a null Boolean into false, so a missing model or unset value
                // hides the back button; 0x40000 or 0x20000 records the branch, and 0x20000
                // (hidden) later forces the premium fallback to be computed.
                if((dirtyFlags & 0x183L) != 0) {
                    if(safeUnboxViewModelShowBackIconGetValue) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // 0x182 is showPremiumIcon, a new model or a full rebind; this block also produces
            // btnPremium's VISIBLE or GONE.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showPremiumIcon
                        viewModelShowPremiumIcon = viewModel.getShowPremiumIcon();
                    }
                    updateLiveDataRegistration(1, viewModelShowPremiumIcon);


                    if (viewModelShowPremiumIcon != null) {
                        // read ViewModel.showPremiumIcon.getValue()
                        viewModelShowPremiumIconGetValue = viewModelShowPremiumIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showPremiumIcon.getValue())
                    safeUnboxViewModelShowPremiumIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPremiumIconGetValue);
                if((dirtyFlags & 0x182L) != 0) {
                    if(safeUnboxViewModelShowPremiumIconGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // 0x20800 means the back button (0x20000) or the offer button (0x800) will be
                // hidden; at this point only the back bit can be set, because the offer block runs
                // later, which is why the premium value is read again after this stage.
                if((dirtyFlags & 0x20800L) != 0) {
                    if(safeUnboxViewModelShowPremiumIconGetValue) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showPremiumIcon.getValue()) ? View.VISIBLE : View.GONE
                    ViewModelShowPremiumIconViewVISIBLEViewGONE = ((safeUnboxViewModelShowPremiumIconGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x186 adds showOfferBtn (0x4) to the premium inputs; the branch is stored as 0x1000
            // for shown or 0x800 for hidden.
            if ((dirtyFlags & 0x186L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showOfferBtn
                        viewModelShowOfferBtn = viewModel.getShowOfferBtn();
                    }
                    updateLiveDataRegistration(2, viewModelShowOfferBtn);


                    if (viewModelShowOfferBtn != null) {
                        // read ViewModel.showOfferBtn.getValue()
                        viewModelShowOfferBtnGetValue = viewModelShowOfferBtn.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showOfferBtn.getValue())
                    safeUnboxViewModelShowOfferBtnGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOfferBtnGetValue);
                if((dirtyFlags & 0x186L) != 0) {
                    if(safeUnboxViewModelShowOfferBtnGetValue) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // 0x188 is showFinderIcon, a new model or a full rebind; it produces btnFinder's
            // VISIBLE or GONE and records 0x4000 or 0x2000.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showFinderIcon
                        viewModelShowFinderIcon = viewModel.getShowFinderIcon();
                    }
                    updateLiveDataRegistration(3, viewModelShowFinderIcon);


                    if (viewModelShowFinderIcon != null) {
                        // read ViewModel.showFinderIcon.getValue()
                        viewModelShowFinderIconGetValue = viewModelShowFinderIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showFinderIcon.getValue())
                    safeUnboxViewModelShowFinderIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFinderIconGetValue);
                if((dirtyFlags & 0x188L) != 0) {
                    if(safeUnboxViewModelShowFinderIconGetValue) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // 0x800000 (options hidden) is set only by the options block below, so it is not
                // yet set when this runs; the finder fallback comes from the later block.
                if((dirtyFlags & 0x800000L) != 0) {
                    if(safeUnboxViewModelShowFinderIconGetValue) {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showFinderIcon.getValue()) ? View.VISIBLE : View.GONE
                    FinderButtonViewVISIBLEViewGONE = ((safeUnboxViewModelShowFinderIconGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The label is not unboxed, so a null LiveData or null value reaches the title text as
            // null.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.label
                        viewModelLabel = viewModel.getLabel();
                    }
                    updateLiveDataRegistration(4, viewModelLabel);


                    if (viewModelLabel != null) {
                        // read ViewModel.label.getValue()
                        viewModelLabelGetValue = viewModelLabel.getValue();
                    }
            }
            // 0x1a8 is showOptionsIcon (0x20), showFinderIcon (0x8), a new model or a full rebind;
            // the branch is recorded as 0x1000000 for shown or 0x800000 for hidden.
            if ((dirtyFlags & 0x1a8L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.showOptionsIcon
                        viewModelShowOptionsIcon = viewModel.getShowOptionsIcon();
                    }
                    updateLiveDataRegistration(5, viewModelShowOptionsIcon);


                    if (viewModelShowOptionsIcon != null) {
                        // read ViewModel.showOptionsIcon.getValue()
                        viewModelShowOptionsIconGetValue = viewModelShowOptionsIcon.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showOptionsIcon.getValue())
                    safeUnboxViewModelShowOptionsIconGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowOptionsIconGetValue);
                if((dirtyFlags & 0x1a8L) != 0) {
                    if(safeUnboxViewModelShowOptionsIconGetValue) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
            }
            // 0x1c0 is hideAppBar, a new model or a full rebind. The sense is inverted: true gives
            // GONE, while false or null leaves the app bar VISIBLE.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.hideAppBar
                        viewModelHideAppBar = viewModel.getHideAppBar();
                    }
                    updateLiveDataRegistration(6, viewModelHideAppBar);


                    if (viewModelHideAppBar != null) {
                        // read ViewModel.hideAppBar.getValue()
                        viewModelHideAppBarGetValue = viewModelHideAppBar.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.hideAppBar.getValue())
                    safeUnboxViewModelHideAppBarGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHideAppBarGetValue);
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(safeUnboxViewModelHideAppBarGetValue) {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.hideAppBar.getValue()) ? View.GONE : View.VISIBLE
                    AppBarLayoutViewGONEViewVISIBLE = ((safeUnboxViewModelHideAppBarGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            }
        // needed when the back icon or the offer button is hidden
        if ((dirtyFlags & 0x20800L) != 0) {

            // Runs after every first-stage block, so both hidden bits for back (0x20000) and offer
            // (0x800) are known here; the premium value is read again into separate variables and
            // gives GONE when true, INVISIBLE when false or null.
            if (viewModel != null) {
                // read ViewModel.showPremiumIcon
                viewModelShowPremiumIcon = viewModel.getShowPremiumIcon();
            }
            updateLiveDataRegistration(1, viewModelShowPremiumIcon);


            if (viewModelShowPremiumIcon != null) {
                // read ViewModel.showPremiumIcon.getValue()
                viewModelShowPremiumIconGetValue1 = viewModelShowPremiumIcon.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showPremiumIcon.getValue())
            safeUnboxViewModelShowPremiumIconGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowPremiumIconGetValue1);
            if((dirtyFlags & 0x182L) != 0) {
                if(safeUnboxViewModelShowPremiumIconGetValue1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x20800L) != 0) {
                if(safeUnboxViewModelShowPremiumIconGetValue1) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showPremiumIcon.getValue()) ? View.GONE : View.INVISIBLE
            ViewModelShowPremiumIconViewGONEViewINVISIBLE = ((safeUnboxViewModelShowPremiumIconGetValue1) ? (android.view.View.GONE) : (android.view.View.INVISIBLE));
        }
        // needed when the options icon is hidden
        if ((dirtyFlags & 0x800000L) != 0) {

            // Read again only when the options button will be hidden (0x800000); showFinderIcon
            // true gives GONE, false or null gives INVISIBLE.
            if (viewModel != null) {
                // read ViewModel.showFinderIcon
                viewModelShowFinderIcon = viewModel.getShowFinderIcon();
            }
            updateLiveDataRegistration(3, viewModelShowFinderIcon);


            if (viewModelShowFinderIcon != null) {
                // read ViewModel.showFinderIcon.getValue()
                viewModelShowFinderIconGetValue1 = viewModelShowFinderIcon.getValue();
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showFinderIcon.getValue())
            safeUnboxViewModelShowFinderIconGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowFinderIconGetValue1);
            if((dirtyFlags & 0x188L) != 0) {
                if(safeUnboxViewModelShowFinderIconGetValue1) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x800000L) != 0) {
                if(safeUnboxViewModelShowFinderIconGetValue1) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x200000L;
                }
            }


            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.showFinderIcon.getValue()) ? View.GONE : View.INVISIBLE
            ViewModelShowFinderIconViewGONEViewINVISIBLE = ((safeUnboxViewModelShowFinderIconGetValue1) ? (android.view.View.GONE) : (android.view.View.INVISIBLE));
        }

        // With showOfferBtn false and showPremiumIcon true the offer button is GONE; with both
        // false it is INVISIBLE and keeps its space in the layout.
        if ((dirtyFlags & 0x186L) != 0) {
            // showOfferBtn ? View.VISIBLE : (showPremiumIcon ? View.GONE : View.INVISIBLE)
            OfferButtonViewVISIBLEViewGONE = ((safeUnboxViewModelShowOfferBtnGetValue) ? (android.view.View.VISIBLE) : (ViewModelShowPremiumIconViewGONEViewINVISIBLE));
        }
        // Worked case: showBackIcon false with showPremiumIcon true gives GONE; both false give
        // INVISIBLE, so the button keeps its space; showBackIcon true gives VISIBLE whatever the
        // premium value.
        if ((dirtyFlags & 0x183L) != 0) {
            // showBackIcon ? View.VISIBLE : (showPremiumIcon ? View.GONE : View.INVISIBLE)
            ViewModelShowBackIconViewVISIBLEViewGONE = ((safeUnboxViewModelShowBackIconGetValue) ? (android.view.View.VISIBLE) : (ViewModelShowPremiumIconViewGONEViewINVISIBLE));
        }
        // Options true is VISIBLE; options false is GONE when showFinderIcon is true and INVISIBLE
        // when it is false or null.
        if ((dirtyFlags & 0x1a8L) != 0) {
            // showOptionsIcon ? View.VISIBLE : (showFinderIcon ? View.GONE : View.INVISIBLE)
            OptionsButtonViewVISIBLEViewGONE = ((safeUnboxViewModelShowOptionsIconGetValue) ? (android.view.View.VISIBLE) : (ViewModelShowFinderIconViewGONEViewINVISIBLE));
        }

        // Only a full rebind (0x100, from invalidateAll) attaches the click relays; btnPremium and
        // btnOptions get no click listener here.
        if ((dirtyFlags & 0x100L) != 0) {
            btnBack.setOnClickListener(mCallback2);
            btnFinder.setOnClickListener(mCallback3);
            offerButton.setOnClickListener(mCallback4);
        }
        // Each setter runs only when its mask matched, so a view whose inputs did not change is
        // left untouched; the masks here repeat the ones that computed each value.
        if ((dirtyFlags & 0x183L) != 0) {

            this.btnBack.setVisibility(ViewModelShowBackIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.btnFinder.setVisibility(FinderButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a8L) != 0) {

            this.btnOptions.setVisibility(OptionsButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            this.btnPremium.setVisibility(ViewModelShowPremiumIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x186L) != 0) {

            this.offerButton.setVisibility(OfferButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Goes through the data binding text adapter, which leaves the view alone when the new
            // text equals the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvToolbarTitle, viewModelLabelGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Skipped unless hideAppBar, the model or a full rebind is dirty, so other changes
            // never touch the app bar.
            this.appBarLayout.setVisibility(AppBarLayoutViewGONEViewVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed when each relay was built in the constructor; an id outside 1
        // to 3 does nothing.
        switch(sourceId) {
            case 1: {
                com.dalsario.allmelo.ui.activities.main.MainViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // A click that arrives before any model is set, or after it is set to null, is
                // dropped without error.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 1 comes only from btnBack's relay.
                    viewModel.onClickBackPress();
                }
                break;
            }
            case 2: {
                com.dalsario.allmelo.ui.activities.main.MainViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 2 comes only from offerButton's relay, mCallback4.
                    viewModel.onClickShowOffers();
                }
                break;
            }
            case 3: {
                com.dalsario.allmelo.ui.activities.main.MainViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // Id 3 comes only from btnFinder's relay.
                    viewModel.onClickOpenInFinderAddonFolder();
                }
                break;
            }
        }
    }
}
