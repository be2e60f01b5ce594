/*
 * Keeps the billing screen in step with its BillingViewModel through three LiveData values: the
 * selected InfoType, a gif url and a description. Setting the view model or a change in any
 * LiveData sets bits in mDirtyFlags and requests a rebind. executeBindings then takes those bits,
 * re-reads only the values whose masks match, moves the LiveData observers to the current objects
 * and pushes the results to the image, the description text and the underline state of the three
 * info links. Five click listeners are attached only during a full refresh. Each listener carries
 * a source id, and _internalCallbackOnClick uses that id to route a click to the view model, but
 * only if one is set at that moment.
 */
package com.dalsario.allmelo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.generated.callback.OnClickListener;

public class ActivityBillingBindingImpl extends ActivityBillingBinding implements OnClickListener.Listener {

    /**
     * Maps view ids that have no bound value to the slots 8 to 14 of the bindings array, so that
     * mapBindings can hand those views to the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_top_app, 8);
        sViewsWithIds.put(R.id.image_mask_layout, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
        sViewsWithIds.put(R.id.text_price_premium, 11);
        sViewsWithIds.put(R.id.text_title_premium, 12);
        sViewsWithIds.put(R.id.scroll_view, 13);
        sViewsWithIds.put(R.id.bottom_layout_tab, 14);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value with 0x20.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final com.dalsario.allmelo.generated.callback.OnClickListener closeClickListener;
    public final com.dalsario.allmelo.generated.callback.OnClickListener subscriptionInfoClickListener;
    public final com.dalsario.allmelo.generated.callback.OnClickListener premiumClickListener;
    public final com.dalsario.allmelo.generated.callback.OnClickListener termsOfUseClickListener;
    public final com.dalsario.allmelo.generated.callback.OnClickListener privacyPolicyClickListener;

    public ActivityBillingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 15-slot array. The constructor reads slot 0 as the root
        // ConstraintLayout, slots 1 to 7 as the views that receive values or listeners, and slots
        // 8 to 14 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }
    private ActivityBillingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of LiveData slots registered in executeBindings: 0 is selectedInfoType,
        // 1 is gifUrl and 2 is description. The casts follow the order of the base constructor's
        // parameters, so changing the layout means changing both.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Clears the tags through which mapBindings found these views. setRootTag then marks the
        // root, so a later bind of the same view returns this instance.
        this.btnBilling.setTag(null);
        this.btnClose.setTag(null);
        this.imgView.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.textView.setTag(null);
        this.tvPrivacyPolicy.setTag(null);
        this.tvSubscriptionInfo.setTag(null);
        this.tvTermsOfUse.setTag(null);
        setRootTag(root);
        // listeners
        closeClickListener = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 5);
        // Source ids used by _internalCallbackOnClick: 5 is close, 3 is subscription info, 1 is
        // premium, 2 is terms of use and 4 is privacy policy. These numbers must stay in step with
        // the switch cases there.
        subscriptionInfoClickListener = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 3);
        premiumClickListener = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 1);
        termsOfUseClickListener = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 2);
        privacyPolicyClickListener = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 4);
        // Schedules the first full pass, which attaches the listeners and reads all three LiveData
        // values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value instead of OR-ing it is enough, because 0x20 matches every
                // mask tested in executeBindings: 0x31, 0x32, 0x34 and 0x20 itself.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the setters use, so a bit set on another thread is seen here.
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
        if (4 == variableId) {
            setInfoType((com.dalsario.allmelo.model.entities.InfoType) variable);
        }
        else if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.activities.billing.BillingViewModel) variable);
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
            mDirtyFlags |= 0x8L;
        }
        // 4 is the id of the infoType variable
        notifyPropertyChanged(4);
        // requestRebind schedules the pass instead of running it now, so several setters called in
        // a row share one executeBindings.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.activities.billing.BillingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 falls inside 0x31, 0x32 and 0x34, so a new view model makes the next pass
            // re-read all three LiveData and move the observers to them. The click listeners,
            // which depend only on 0x20, are left as they are.
            mDirtyFlags |= 0x10L;
        }
        // 9 is the id of the viewModel variable
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateLiveDataRegistration, so each case must
        // match the slot used in executeBindings. An unknown slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGetSelectedInfoType((androidx.lifecycle.LiveData<com.dalsario.allmelo.model.entities.InfoType>) object, fieldId);
            case 1 :
                return onChangeViewModelGetGifUrl((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelGetDescription((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole value
    private boolean onChangeViewModelGetSelectedInfoType(androidx.lifecycle.LiveData<com.dalsario.allmelo.model.entities.InfoType> ViewModelGetSelectedInfoType, int fieldId) {
        // Only a change of the whole value marks the flag. Returning true asks the base class to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetGifUrl(androidx.lifecycle.LiveData<java.lang.String> ViewModelGetGifUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGetDescription(androidx.lifecycle.LiveData<java.lang.String> ViewModelGetDescription, int fieldId) {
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
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives while the views
            // are being updated therefore sets fresh bits and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.dalsario.allmelo.model.entities.InfoType> viewModelGetSelectedInfoType = null;
        java.lang.String viewModelGetGifUrlGetValue = null;
        com.dalsario.allmelo.ui.activities.billing.BillingViewModel viewModel = mViewModel;
        com.dalsario.allmelo.model.entities.InfoType viewModelGetSelectedInfoTypeViewModelGetSelectedInfoTypeGetValue = null;
        java.lang.String viewModelGetDescriptionGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetGifUrl = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelGetDescription = null;
        boolean viewModelGetSelectedInfoTypeViewModelGetSelectedInfoTypeGetValueTermsOfUse = false;
        boolean viewModelGetSelectedInfoTypeViewModelGetSelectedInfoTypeGetValuePrivacyPolicy = false;
        boolean viewModelGetSelectedInfoTypeViewModelGetSelectedInfoTypeGetValueSubscriptionInfo = false;

        // 0x37 is the union of the three masks below. Each mask is one LiveData bit plus 0x10 for
        // the view model and 0x20 for a full refresh. For example, a gifUrl change alone sets 0x2;
        // only 0x32 matches it, so only the gif image is updated.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getSelectedInfoType()
                        viewModelGetSelectedInfoType = viewModel.getSelectedInfoType();
                    }
                    // Runs even when the LiveData is null, so slot 0 stops observing any LiveData
                    // from a previous view model.
                    updateLiveDataRegistration(0, viewModelGetSelectedInfoType);


                    // If the view model, its LiveData or the held value is null, the value stays
                    // null and all three comparisons below are false, so no link is underlined.
                    if (viewModelGetSelectedInfoType != null) {
                        // read viewModel.getSelectedInfoType().getValue()
                        viewModelGetSelectedInfoTypeViewModelGetSelectedInfoTypeGetValue = viewModelGetSelectedInfoType.getValue();
                    }


                    // read viewModel.getSelectedInfoType().getValue() == InfoType.TERMS_OF_USE
                    viewModelGetSelectedInfoTypeViewModelGetSelectedInfoTypeGetValueTermsOfUse = (viewModelGetSelectedInfoTypeViewModelGetSelectedInfoTypeGetValue) == (com.dalsario.allmelo.model.entities.InfoType.TERMS_OF_USE);
                    // read viewModel.getSelectedInfoType().getValue() == InfoType.PRIVACY_POLICY
                    viewModelGetSelectedInfoTypeViewModelGetSelectedInfoTypeGetValuePrivacyPolicy = (viewModelGetSelectedInfoTypeViewModelGetSelectedInfoTypeGetValue) == (com.dalsario.allmelo.model.entities.InfoType.PRIVACY_POLICY);
                    // read viewModel.getSelectedInfoType().getValue() == InfoType.SUBSCRIPTION_INFO
                    viewModelGetSelectedInfoTypeViewModelGetSelectedInfoTypeGetValueSubscriptionInfo = (viewModelGetSelectedInfoTypeViewModelGetSelectedInfoTypeGetValue) == (com.dalsario.allmelo.model.entities.InfoType.SUBSCRIPTION_INFO);
            }
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getGifUrl()
                        viewModelGetGifUrl = viewModel.getGifUrl();
                    }
                    // Slot 1 is what routes later gifUrl changes through onFieldChange to flag
                    // 0x2.
                    updateLiveDataRegistration(1, viewModelGetGifUrl);


                    if (viewModelGetGifUrl != null) {
                        // read viewModel.getGifUrl().getValue()
                        viewModelGetGifUrlGetValue = viewModelGetGifUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.getDescription()
                        viewModelGetDescription = viewModel.getDescription();
                    }
                    // Slot 2 is what routes later description changes through onFieldChange to
                    // flag 0x4.
                    updateLiveDataRegistration(2, viewModelGetDescription);


                    if (viewModelGetDescription != null) {
                        // read viewModel.getDescription().getValue()
                        viewModelGetDescriptionGetValue = viewModelGetDescription.getValue();
                    }
            }
        }
        // Only a full refresh attaches the click listeners, because they are final fields and
        // depend on no variable.
        if ((dirtyFlags & 0x20L) != 0) {

            this.btnBilling.setOnClickListener(this.premiumClickListener);
            this.btnClose.setOnClickListener(this.closeClickListener);
            this.tvPrivacyPolicy.setOnClickListener(this.privacyPolicyClickListener);
            this.tvSubscriptionInfo.setOnClickListener(this.subscriptionInfoClickListener);
            this.tvTermsOfUse.setOnClickListener(this.termsOfUseClickListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives null when the view model or its gifUrl LiveData is missing or holds no
            // value.
            com.dalsario.allmelo.ui.BindigsKt.setGifBilling(this.imgView, viewModelGetGifUrlGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Receives null in the same missing cases as the gif url.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelGetDescriptionGetValue);
        }
        // Each link gets true only when the selected value is its own InfoType constant, as
        // computed above.
        if ((dirtyFlags & 0x31L) != 0) {

            com.dalsario.allmelo.ui.BindigsKt.underlineText(this.tvPrivacyPolicy, viewModelGetSelectedInfoTypeViewModelGetSelectedInfoTypeGetValuePrivacyPolicy);
            com.dalsario.allmelo.ui.BindigsKt.underlineText(this.tvSubscriptionInfo, viewModelGetSelectedInfoTypeViewModelGetSelectedInfoTypeGetValueSubscriptionInfo);
            com.dalsario.allmelo.ui.BindigsKt.underlineText(this.tvTermsOfUse, viewModelGetSelectedInfoTypeViewModelGetSelectedInfoTypeGetValueTermsOfUse);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackView) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dalsario.allmelo.ui.activities.billing.BillingViewModel viewModel = mViewModel;



        // sourceId is the id given to the listener in the constructor. mViewModel is read at click
        // time, so a click before setViewModel, or after it has been set to null, does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickBtnPremium();
                }
                break;
            }
            // The terms, subscription info and privacy policy cases all call onClickInfoType and
            // differ only in the InfoType they pass.
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickInfoType(com.dalsario.allmelo.model.entities.InfoType.TERMS_OF_USE);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickInfoType(com.dalsario.allmelo.model.entities.InfoType.SUBSCRIPTION_INFO);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onClickInfoType(com.dalsario.allmelo.model.entities.InfoType.PRIVACY_POLICY);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickBtnClose();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedInfoType
        flag 1 (0x2L): viewModel.gifUrl
        flag 2 (0x4L): viewModel.description
        flag 3 (0x8L): infoType
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
