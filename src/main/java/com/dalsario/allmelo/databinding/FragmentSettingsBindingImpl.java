/*
 * Turns clicks on the four settings buttons into SettingsViewModel.onClickSettingsType calls. The
 * constructor builds one OnClickListener per button, each holding a numeric source id and pointing
 * back at this object. The pass that invalidateAll requests attaches them, and
 * _internalCallbackOnClick maps the source id to a SettingsType. The model is read at click time,
 * so replacing it needs no rewiring; no LiveData is observed.
 */
package com.dalsario.allmelo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.fragments.settings.SettingsType;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.dalsario.allmelo.generated.callback.OnClickListener.Listener {

    /**
     * Only the ad views are looked up by id; slots 0 to 4 hold the root and the four buttons.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner_view, 5);
        sViewsWithIds.put(R.id.google_banner, 6);
        sViewsWithIds.put(R.id.yandex_banner, 7);
    }
    // listeners
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback6;
    /**
     * Field numbers do not follow source ids: mCallback5 carries 1 (help), mCallback8 carries 2
     * (subscription info), mCallback7 carries 3 (terms of use), mCallback6 carries 4 (privacy
     * policy).
     */
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback8;
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback7;
    public final com.dalsario.allmelo.generated.callback.OnClickListener mCallback5;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, since nothing here reads LiveData; the buttons come from
        // slots 1, 4, 2 and 3 in argument order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.google.android.gms.ads.AdView) bindings[6]
            , (com.yandex.mobile.ads.banner.BannerAdView) bindings[7]
            );
        this.btnHelp.setTag(null);
        this.btnPrivacyPolicy.setTag(null);
        this.btnSubscriptionInfo.setTag(null);
        this.btnTermsOfUse.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 4);
        mCallback8 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 3);
        mCallback5 = new com.dalsario.allmelo.generated.callback.OnClickListener(this, 1);
        // Runs after all four listeners exist, so the pass it requests has listeners to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) is the only bit executeBindings tests, so the listeners are
                // attached on a full refresh.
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
        // Id 9 is the only variable accepted; other ids return false.
        if (9 == variableId) {
            setViewModel((com.dalsario.allmelo.ui.fragments.settings.SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalsario.allmelo.ui.fragments.settings.SettingsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets only flag 0 (0x1), which executeBindings never tests, so a new model changes no
            // views; clicks simply reach whichever model is current.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks work.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {

            // Reached on a full refresh, e.g. the initial all-ones mask or 0x2 from invalidateAll;
            // a mask of only 0x1 from setViewModel skips this block.
            this.btnHelp.setOnClickListener(mCallback5);
            this.btnPrivacyPolicy.setOnClickListener(mCallback6);
            this.btnSubscriptionInfo.setOnClickListener(mCallback8);
            this.btnTermsOfUse.setOnClickListener(mCallback7);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // Each case reads mViewModel when the click happens, and with no model the click does
        // nothing; e.g. source id 2 is the subscription info button, so it sends
        // SUBSCRIPTION_INFO.
        switch(sourceId) {
            case 1: {
                com.dalsario.allmelo.ui.fragments.settings.SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickSettingsType(SettingsType.HELP);
                }
                break;
            }
            case 2: {
                com.dalsario.allmelo.ui.fragments.settings.SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickSettingsType(SettingsType.SUBSCRIPTION_INFO);
                }
                break;
            }
            case 3: {
                com.dalsario.allmelo.ui.fragments.settings.SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickSettingsType(SettingsType.TERMS_OF_USE);
                }
                break;
            }
            case 4: {
                com.dalsario.allmelo.ui.fragments.settings.SettingsViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onClickSettingsType(SettingsType.PRIVACY_POLICY);
                }
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
