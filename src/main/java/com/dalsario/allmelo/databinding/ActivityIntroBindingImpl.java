/*
 * Drives the intro screen from an IntroViewModel. Five LiveData values (showTermsButtons,
 * textInfo, selectedInfoType, gifContent, titleInfo) feed visibility, text, an animated image and
 * link underlines, and four click listeners send taps back to the model. Changes become bits in
 * mDirtyFlags: 0x1 to 0x10 are the five LiveData slots, 0x20 is infoType, 0x40 is viewModel and
 * 0x80 is the full invalidation from invalidateAll. executeBindings takes and clears those bits,
 * re-reads only the LiveData whose mask matches, then pushes the values into the views. Clicks
 * skip that path: each listener carries a source id, and _internalCallbackOnClick reads mViewModel
 * when the click happens.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.model.entities.InfoType;

public class ActivityIntroBindingImpl extends ActivityIntroBinding implements com.dalsario.allmelo.generated.callback.OnClickListener.Listener {

    /**
     * Slots 10 to 15 of the mapBindings array hold views found only by id; slots 0 to 9 are the
     * root layout and the views this class updates or listens to.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_top_app, 10);
        sViewsWithIds.put(R.id.image_mask_layout, 11);
        sViewsWithIds.put(R.id.tutorial_progress_bar, 12);
        sViewsWithIds.put(R.id.btn_next, 13);
        sViewsWithIds.put(R.id.text_price_premium, 14);
        sViewsWithIds.put(R.id.text_title_premium, 15);
    }
    // listeners
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback12;
    /**
     * mCallback10, mCallback11, mCallback12 and mCallback13 carry source ids 1, 2, 3 and 4, set in
     * the constructor. The id, not the field name, picks the case in _internalCallbackOnClick: 1
     * terms of use, 2 subscription info, 3 privacy policy, 4 onClickNext.
     */
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback10;
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback13;
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback11;

    /**
     * Maps the tree under root into 16 slots, indices 0 to 15, with no included layouts.
     */
    public ActivityIntroBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }
    /**
     * The 5 is the number of LiveData slots, 0 to 4, matching the cases in onFieldChange. Views
     * come from fixed slots; for example slot 9 is btnBilling and slot 13 is btnNext.
     */
    private ActivityIntroBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (android.widget.ProgressBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Clearing the lookup tags on the bound views and root, then setting the root tag, leaves
        // the binding reachable from the root view.
        this.bottomLayoutTab.setTag(null);
        this.btnBilling.setTag(null);
        this.btnClose.setTag(null);
        this.imgView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.textContent.setTag(null);
        this.textTitle.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvSubscriptionInfo.setTag(null);
        this.tvTermsOfUse.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 3);
        mCallback10 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 1);
        mCallback13 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 4);
        mCallback11 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 2);
        // Runs after all four listeners are assigned, so the pass that attaches them under bit
        // 0x80 never reads an unset callback field.
        invalidateAll();
    }

    /**
     * Sets only bit 0x80. Every mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0 and 0x80)
     * contains it, so all five LiveData are re-read and the click listeners are attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 4 goes to setInfoType and id 9 to setViewModel; any other id returns false. The
     * object is cast unchecked, so a wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setInfoType((com.dalsario.allmelo.model.entities.InfoType) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.activities.intro.IntroViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value and marks bit 0x20. The underlines set in executeBindings come from the
     * model's selectedInfoType LiveData, not from this field.
     */
    @Override
    public void setInfoType(@Nullable com.dalsario.allmelo.model.entities.InfoType InfoType) {
        this.mInfoType = InfoType;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in every LiveData mask, so a new model makes all five LiveData be fetched from
     * it and re-registered. Listeners are not reattached, because they read mViewModel at click
     * time.
     */
    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.activities.intro.IntroViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * localFieldId matches the slot passed to updateLiveDataRegistration: 0 showTermsButtons, 1
     * textInfo, 2 selectedInfoType, 3 gifContent, 4 titleInfo. Each handler sets its own bit only
     * for fieldId 0, meaning the whole value changed, and returns true to ask for a rebind; other
     * slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowTermsButtons((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTextInfo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedInfoType((androidx.lifecycle.LiveData<com.dalsario.allmelo.model.entities.InfoType>) object, fieldId);
            case 3 :
                return onChangeViewModelGifContent((androidx.lifecycle.LiveData<java.lang.Object>) object, fieldId);
            case 4 :
                return onChangeViewModelTitleInfo((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowTermsButtons(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowTermsButtons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTextInfo(androidx.lifecycle.LiveData<java.lang.String> ViewModelTextInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 falls only inside mask 0xc4, so a new selected type refreshes the three underlines
     * and nothing else.
     */
    private boolean onChangeViewModelSelectedInfoType(androidx.lifecycle.LiveData<com.dalsario.allmelo.model.entities.InfoType> ViewModelSelectedInfoType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGifContent(androidx.lifecycle.LiveData<java.lang.Object> ViewModelGifContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleInfo(androidx.lifecycle.LiveData<java.lang.String> ViewModelTitleInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying then zeroing the flags under the lock means a LiveData change landing mid-pass
        // sets new bits and schedules another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelTextInfo = null;
        int viewModelShowTermsButtonsViewVISIBILITY = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowTermsButtons = null;
        com.dalsario.allmelo.ui.activities.intro.IntroViewModel viewModel = mViewModel;
        boolean viewModelShowTermsButtonsGetValue = false;
        java.lang.Boolean viewModelShowTermsButtonsGetValueBox = null;
        androidx.lifecycle.LiveData<com.dalsario.allmelo.model.entities.InfoType> viewModelSelectedInfoType = null;
        com.dalsario.allmelo.model.entities.InfoType viewModelSelectedInfoTypeGetValue = null;
        java.lang.String viewModelTextInfoGetValue = null;
        boolean viewModelSelectedInfoTypeGetValueInfoTypePRIVACYPOLICY = false;
        boolean viewModelSelectedInfoTypeGetValueInfoTypeTERMSOFUSE = false;
        androidx.lifecycle.LiveData<java.lang.Object> viewModelGifContent = null;
        java.lang.Object viewModelGifContentGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelTitleInfo = null;
        java.lang.String viewModelTitleInfoGetValue = null;
        boolean viewModelSelectedInfoTypeGetValueInfoTypeSUBSCRIPTIONINFO = false;

        // 0xdf covers the five LiveData bits, viewModel and full invalidation, the bits that
        // decide whether any value below must be read.
        if ((dirtyFlags & 0xdfL) != 0) {


            // Mask 0xc1 is showTermsButtons, viewModel and invalidation. A null model leaves the
            // LiveData null, which drops the slot 0 observer. safeUnbox then maps the null Boolean
            // to false, so the views become GONE.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowTermsButtons()
                        viewModelShowTermsButtons = viewModel.getShowTermsButtons();
                    }
                    updateLiveDataRegistration(0, viewModelShowTermsButtons);


                    if (viewModelShowTermsButtons != null) {
                        // read viewModel.getShowTermsButtons().getValue()
                        viewModelShowTermsButtonsGetValueBox = viewModelShowTermsButtons.getValue();
                    }

                    viewModelShowTermsButtonsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowTermsButtonsGetValueBox);
                if((dirtyFlags & 0xc1L) != 0) {
                    if(viewModelShowTermsButtonsGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.getShowTermsButtons().getValue() ? View.VISIBLE : View.GONE
                    viewModelShowTermsButtonsViewVISIBILITY = ((viewModelShowTermsButtonsGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // When the model or its value is null, viewModelTextInfoGetValue stays null and
            // textContent is given null text.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTextInfo()
                        viewModelTextInfo = viewModel.getTextInfo();
                    }
                    updateLiveDataRegistration(1, viewModelTextInfo);


                    if (viewModelTextInfo != null) {
                        // read viewModel.getTextInfo().getValue()
                        viewModelTextInfoGetValue = viewModelTextInfo.getValue();
                    }
            }
            // Example: the value is TERMS_OF_USE, so the three identity checks give false for
            // privacy, true for terms and false for subscription, and only tvTermsOfUse is
            // underlined. A null value makes all three false, so no link is underlined.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedInfoType()
                        viewModelSelectedInfoType = viewModel.getSelectedInfoType();
                    }
                    updateLiveDataRegistration(2, viewModelSelectedInfoType);


                    if (viewModelSelectedInfoType != null) {
                        // read viewModel.getSelectedInfoType().getValue()
                        viewModelSelectedInfoTypeGetValue = viewModelSelectedInfoType.getValue();
                    }


                    // read (viewModel.getSelectedInfoType().getValue()) == (InfoType.PRIVACY_POLICY)
                    viewModelSelectedInfoTypeGetValueInfoTypePRIVACYPOLICY = (viewModelSelectedInfoTypeGetValue) == (com.dalsario.allmelo.model.entities.InfoType.PRIVACY_POLICY);
                    // read (viewModel.getSelectedInfoType().getValue()) == (InfoType.TERMS_OF_USE)
                    viewModelSelectedInfoTypeGetValueInfoTypeTERMSOFUSE = (viewModelSelectedInfoTypeGetValue) == (com.dalsario.allmelo.model.entities.InfoType.TERMS_OF_USE);
                    // read (viewModel.getSelectedInfoType().getValue()) == (InfoType.SUBSCRIPTION_INFO)
                    viewModelSelectedInfoTypeGetValueInfoTypeSUBSCRIPTIONINFO = (viewModelSelectedInfoTypeGetValue) == (com.dalsario.allmelo.model.entities.InfoType.SUBSCRIPTION_INFO);
            }
            // gifContent is typed as plain Object and passed unchanged to setGifBilling, including
            // null when there is no model or value.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getGifContent()
                        viewModelGifContent = viewModel.getGifContent();
                    }
                    updateLiveDataRegistration(3, viewModelGifContent);


                    if (viewModelGifContent != null) {
                        // read viewModel.getGifContent().getValue()
                        viewModelGifContentGetValue = viewModelGifContent.getValue();
                    }
            }
            // Same fetch, register and read pattern for titleInfo in slot 4, which feeds
            // textTitle.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getTitleInfo()
                        viewModelTitleInfo = viewModel.getTitleInfo();
                    }
                    updateLiveDataRegistration(4, viewModelTitleInfo);


                    if (viewModelTitleInfo != null) {
                        // read viewModel.getTitleInfo().getValue()
                        viewModelTitleInfoGetValue = viewModelTitleInfo.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // One computed visibility drives both the bottom tab bar and btnClose.
            this.bottomLayoutTab.setVisibility(viewModelShowTermsButtonsViewVISIBILITY);
            this.btnClose.setVisibility(viewModelShowTermsButtonsViewVISIBILITY);
        }
        // Listeners are attached only when bit 0x80 is set, which happens after invalidateAll.
        // btnBilling receives source id 4, which runs onClickNext; btnNext gets no listener here.
        if ((dirtyFlags & 0x80L) != 0) {

            this.btnBilling.setOnClickListener(mCallback13);
            this.tvPrivacyPolicy.setOnClickListener(mCallback12);
            this.tvSubscriptionInfo.setOnClickListener(mCallback11);
            this.tvTermsOfUse.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            com.dalsario.allmelo.ui.BindigsKt.setGifBilling(this.imgView, viewModelGifContentGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textContent, viewModelTextInfoGetValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, viewModelTitleInfoGetValue);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Each link is underlined exactly when the selected type equals its own InfoType, so
            // at most one of the three is true.
            com.dalsario.allmelo.ui.BindigsKt.underlineText(this.tvPrivacyPolicy, viewModelSelectedInfoTypeGetValueInfoTypePRIVACYPOLICY);
            com.dalsario.allmelo.ui.BindigsKt.underlineText(this.tvSubscriptionInfo, viewModelSelectedInfoTypeGetValueInfoTypeSUBSCRIPTIONINFO);
            com.dalsario.allmelo.ui.BindigsKt.underlineText(this.tvTermsOfUse, viewModelSelectedInfoTypeGetValueInfoTypeTERMSOFUSE);
        }
    }
    /**
     * Receives the source id of the clicked listener. The model is read from mViewModel at the
     * moment of the click, so a click before setViewModel, or after it was set to null, does
     * nothing. An id outside 1 to 4 matches no case and also does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dalsario.allmelo.ui.activities.intro.IntroViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickInfoType(InfoType.PRIVACY_POLICY);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickInfoType(InfoType.TERMS_OF_USE);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickNext();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickInfoType(InfoType.SUBSCRIPTION_INFO);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showTermsButtons
        flag 1 (0x2L): viewModel.textInfo
        flag 2 (0x4L): viewModel.selectedInfoType
        flag 3 (0x8L): viewModel.gifContent
        flag 4 (0x10L): viewModel.titleInfo
        flag 5 (0x20L): infoType
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.showTermsButtons ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.showTermsButtons ? View.VISIBLE : View.GONE
    flag mapping end*/
}
