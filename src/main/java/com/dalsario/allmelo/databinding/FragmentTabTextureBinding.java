/*
 * Declares the binding for the texture tab layout. It holds the layout's three icons, one seek bar
 * and six text views, along with the bound TabTextureViewModel. Its static factories either
 * inflate R.layout.fragment_tab_texture or attach to a view that is already inflated. The short
 * inflate and bind overloads pass DataBindingUtil's default component on to the deprecated
 * overloads, which call ViewDataBinding's inflateInternal or bind with the layout id. setViewModel
 * is abstract, so storing the model and scheduling a rebind are left to a subclass, while
 * getViewModel only returns the stored field.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.activities.editor.tabs.texture.TabTextureViewModel;

public abstract class FragmentTabTextureBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imgIconFirst;
    @NonNull
    public final AppCompatImageView imgIconSecond;
    @NonNull
    public final AppCompatImageView imgIconThird;
    @NonNull
    public final AppCompatSeekBar seekBarPixelPerUnits;
    @NonNull
    public final AppCompatTextView titleFirstTexture;
    @NonNull
    public final AppCompatTextView titlePixelPerUnits;
    @NonNull
    public final AppCompatTextView titleSecondTexture;
    @NonNull
    public final AppCompatTextView titleTexture;
    @NonNull
    public final AppCompatTextView titleThirdTexture;
    @NonNull
    public final AppCompatTextView tvPixelPerUnits;
    @Bindable
    protected TabTextureViewModel mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable slots a subclass can
     * track; the views arrive already found in the inflated layout.
     */
    public FragmentTabTextureBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imgIconFirst, AppCompatImageView imgIconSecond, AppCompatImageView imgIconThird, AppCompatSeekBar seekBarPixelPerUnits, AppCompatTextView titleFirstTexture, AppCompatTextView titlePixelPerUnits, AppCompatTextView titleSecondTexture, AppCompatTextView titleTexture, AppCompatTextView titleThirdTexture, AppCompatTextView tvPixelPerUnits) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgIconFirst = imgIconFirst;
        this.imgIconSecond = imgIconSecond;
        this.imgIconThird = imgIconThird;
        this.seekBarPixelPerUnits = seekBarPixelPerUnits;
        this.titleFirstTexture = titleFirstTexture;
        this.titlePixelPerUnits = titlePixelPerUnits;
        this.titleSecondTexture = titleSecondTexture;
        this.titleTexture = titleTexture;
        this.titleThirdTexture = titleThirdTexture;
        this.tvPixelPerUnits = tvPixelPerUnits;
    }

    public abstract void setViewModel(@Nullable TabTextureViewModel ViewModel);

    @Nullable
    public TabTextureViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentTabTextureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component and delegates to the overload that takes
        // one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTabTextureBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not applied and the view is not
        // attached anywhere.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static FragmentTabTextureBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentTabTextureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentTabTextureBinding>inflateInternal(inflater, R.layout.fragment_tab_texture, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentTabTextureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing a null root and false means the caller must attach the returned binding's root
        // itself.
        return ViewDataBinding.<FragmentTabTextureBinding>inflateInternal(inflater, R.layout.fragment_tab_texture, null, false, component);
    }

    @Deprecated
    public static FragmentTabTextureBinding bind(@NonNull View view, @Nullable Object component) {
        // The base class finds or creates the binding for fragment_tab_texture on this view, and
        // the result is cast to this type.
        return (FragmentTabTextureBinding)bind(component, view, R.layout.fragment_tab_texture);
    }
}
