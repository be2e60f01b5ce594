/*
 * Binds the offers dialog layout to an OffersViewModel and forwards its clicks back to that model.
 * The constructor maps the layout's views into a 22-slot array and attaches four click callbacks.
 * Setters and LiveData change events set bits in mDirtyFlags and schedule a rebind, and
 * executeBindings later reads and clears those bits. Bit 0x1 marks a selectedInfoType change, 0x2
 * a description change, 0x4 an infoType variable change, 0x8 a viewModel change and 0x10 a full
 * invalidation. During a rebind the view model's LiveData is re-read and re-observed, the
 * description text is set and the three info links are styled. Each click goes through
 * _internalCallbackOnClick, which calls the view model only when one is set.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.generated.callback.OnClickListener;

public class DialogOffersBindingImpl extends DialogOffersBinding implements OnClickListener.Listener {

    /**
     * Maps layout ids to array slots 7 to 21, and mapBindings fills these slots by id; the
     * constructor also reads slots 0 to 6, so all 22 slots are used.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 10 hold the four included offer layouts: green is wrapped as
        // LayoutOffer1Binding, red as 2, blue as 3 and yellow as 4.
        sViewsWithIds.put(R.id.layout_offer_green, 7);
        sViewsWithIds.put(R.id.layout_offer_red, 8);
        sViewsWithIds.put(R.id.layout_offer_blue, 9);
        sViewsWithIds.put(R.id.layout_offer_yellow, 10);
        sViewsWithIds.put(R.id.dialog_content, 11);
        sViewsWithIds.put(R.id.bg_dialog_offers, 12);
        sViewsWithIds.put(R.id.bg_title_offers, 13);
        sViewsWithIds.put(R.id.img_top_app, 14);
        sViewsWithIds.put(R.id.tv_offers_time, 15);
        sViewsWithIds.put(R.id.icon_offer_time, 16);
        sViewsWithIds.put(R.id.scrolling_content, 17);
        sViewsWithIds.put(R.id.bottom_layout_tab, 18);
        sViewsWithIds.put(R.id.btn_offer_premium_text, 19);
        sViewsWithIds.put(R.id.tv_info, 20);
        sViewsWithIds.put(R.id.btn_close, 21);
    }
    // listeners
    @Nullable
    public final OnClickListener mCallback3;
    /**
     * Source id 1: the terms-of-use link. mCallback3 above is id 3, the privacy-policy link.
     */
    @Nullable
    public final OnClickListener mCallback1;
    /**
     * Source id 2: the subscription-info link.
     */
    @Nullable
    public final OnClickListener mCallback2;
    /**
     * Source id 4: the premium offer button.
     */
    @Nullable
    public final OnClickListener mCallback4;

    public DialogOffersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 22 is the slot count; it matches the highest index, 21, in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
    }
    private DialogOffersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed fields. Slot 0 is selectedInfoType and slot 1 is
        // description, and the same ids are used by updateLiveDataRegistration and onFieldChange.
        // An included layout that is absent leaves its binding field null instead of failing.
        super(bindingComponent, root, 2
            , (android.view.View) bindings[12]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , bindings[9] != null ? LayoutOffer3Binding.bind((android.view.View) bindings[9]) : null
            , bindings[7] != null ? LayoutOffer1Binding.bind((android.view.View) bindings[7]) : null
            , bindings[8] != null ? LayoutOffer2Binding.bind((android.view.View) bindings[8]) : null
            , bindings[10] != null ? LayoutOffer4Binding.bind((android.view.View) bindings[10]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags on these views and the root are cleared once mapping is done, and setRootTag then
        // ties the root view to this binding.
        this.btnOfferPremium.setTag(null);
        this.linearLayoutCompat2.setTag(null);
        ((androidx.appcompat.widget.LinearLayoutCompat) bindings[0]).setTag(null);
        this.textDescription.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvSubscriptionInfo.setTag(null);
        this.tvTermsOfUse.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 4);
        // Schedules the first full bind, which is the only pass that attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x10 instead of OR-ing it in. 0x10 is part of every mask in
                // executeBindings, so the next pass redoes every step anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports only this binding's own dirty bits; the included offer bindings are not
            // consulted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 4 and 9 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false and changes nothing, and an object of the wrong type fails with a
        // ClassCastException.
        if (4 == variableId) {
            setInfoType((com.dalsario.allmelo.model.entities.InfoType) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.dialogs.offers.OffersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoType(@Nullable com.dalsario.allmelo.model.entities.InfoType InfoType) {
        this.mInfoType = InfoType;
        synchronized(this) {
            // Sets bit 0x4, then notifies listeners of property 4 and asks for a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.dialogs.offers.OffersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 falls within both the 0x19 and 0x1a masks, so swapping the view model
            // re-reads and re-registers both LiveData sources on the next pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId gives the registration slot. A true result means the change was accepted
        // and the view needs a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetSelectedInfoType((androidx.lifecycle.LiveData<com.dalsario.allmelo.model.entities.InfoType>) object, fieldId);
            case 1 :
                return onChangeViewModelGetDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelGetDescription, int fieldId) {
        // Only fieldId 0, a change to the LiveData's whole value, marks the description dirty
        // (0x2).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetSelectedInfoType(androidx.lifecycle.LiveData<com.dalsario.allmelo.model.entities.InfoType> ViewModelGetSelectedInfoType, int fieldId) {
        // Only fieldId 0 marks the selected info type dirty (0x1).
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewModel once, so every step of this pass uses the same model even if
        // setViewModel runs meanwhile.
        com.dalsario.allmelo.ui.dialogs.offers.OffersViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.dalsario.allmelo.model.entities.InfoType> viewModelSelectedInfoType = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDescription = null;
        boolean infoTypeSUBSCRIPTIONINFO = false;
        java.lang.String viewModelDescriptionGetValue = null;
        boolean infoTypePRIVACYPOLICY = false;
        com.dalsario.allmelo.model.entities.InfoType viewModelSelectedInfoTypeGetValue = null;
        boolean infoTypeTERMSOFUSE = false;

        // 0x1b is 0x1, 0x2, 0x8 and 0x10 combined. For example, a description-only change gives
        // 0x2: this passes, the 0x19 branch is skipped and the 0x1a branch re-reads the
        // description.
        if ((dirtyFlags & 0x1bL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedInfoType
                    viewModelSelectedInfoType = viewModel.getSelectedInfoType();
                }
                // Registering null when no view model is set drops any earlier observation in slot
                // 0.
                updateLiveDataRegistration(0, viewModelSelectedInfoType);

                if (viewModelSelectedInfoType != null) {
                    // read viewModel.selectedInfoType.getValue()
                    viewModelSelectedInfoTypeGetValue = viewModelSelectedInfoType.getValue();
                }

                // At most one of the three flags is true. All three stay false when the model, the
                // LiveData or its value is null.
                infoTypeTERMSOFUSE = viewModelSelectedInfoTypeGetValue == com.dalsario.allmelo.model.entities.InfoType.TERMS_OF_USE;
                infoTypePRIVACYPOLICY = viewModelSelectedInfoTypeGetValue == com.dalsario.allmelo.model.entities.InfoType.PRIVACY_POLICY;
                infoTypeSUBSCRIPTIONINFO = viewModelSelectedInfoTypeGetValue == com.dalsario.allmelo.model.entities.InfoType.SUBSCRIPTION_INFO;
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.getDescription()
                    viewModelDescription = viewModel.getDescription();
                }
                // Re-registers slot 1 so that later description changes reach
                // onChangeViewModelGetDescription.
                updateLiveDataRegistration(1, viewModelDescription);

                if (viewModelDescription != null) {
                    // read viewModel.getDescription().getValue()
                    viewModelDescriptionGetValue = viewModelDescription.getValue();
                }
            }
        }

        // Listeners are attached only on a full invalidation, because the callback objects never
        // change after construction.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnOfferPremium.setOnClickListener(mCallback4);
            this.tvPrivacyPolicy.setOnClickListener(mCallback3);
            this.tvSubscriptionInfo.setOnClickListener(mCallback2);
            this.tvTermsOfUse.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // A null description is passed on as is when the model or its value is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDescription, viewModelDescriptionGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Each link view gets its own flag, so at most one of the three gets true.
            com.dalsario.allmelo.ui.BindigsKt.underlineText(this.tvPrivacyPolicy, infoTypePRIVACYPOLICY);
            com.dalsario.allmelo.ui.BindigsKt.underlineText(this.tvSubscriptionInfo, infoTypeSUBSCRIPTIONINFO);
            com.dalsario.allmelo.ui.BindigsKt.underlineText(this.tvTermsOfUse, infoTypeTERMSOFUSE);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.dalsario.allmelo.ui.dialogs.offers.OffersViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel was copied into a local first, so the null check and the call use the
                // same reference. With no model set, the click is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onClickInfoType(@com.dalsario.allmelo.model.entities.InfoType.TERMS_OF_USE)
                    viewModel.onClickInfoType(com.dalsario.allmelo.model.entities.InfoType.TERMS_OF_USE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.dalsario.allmelo.ui.dialogs.offers.OffersViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard as case 1; this case selects SUBSCRIPTION_INFO.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onClickInfoType(@com.dalsario.allmelo.model.entities.InfoType.SUBSCRIPTION_INFO)
                    viewModel.onClickInfoType(com.dalsario.allmelo.model.entities.InfoType.SUBSCRIPTION_INFO);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.dalsario.allmelo.ui.dialogs.offers.OffersViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // Same null guard; this case selects PRIVACY_POLICY.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onClickInfoType(@com.dalsario.allmelo.model.entities.InfoType.PRIVACY_POLICY)
                    viewModel.onClickInfoType(com.dalsario.allmelo.model.entities.InfoType.PRIVACY_POLICY);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.dalsario.allmelo.ui.dialogs.offers.OffersViewModel viewModel = mViewModel;



                // The premium button calls onClickBtnOffersPremium, which takes no argument.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.onClickBtnOffersPremium()
                    viewModel.onClickBtnOffersPremium();
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
