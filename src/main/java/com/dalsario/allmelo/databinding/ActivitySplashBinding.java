/*
 * Declares the typed view holder for the activity_splash layout: an animation view and two
 * TextViewOutline text views, with no bindable variables. The inflate methods build the tree from
 * R.layout.activity_splash, and bind wraps a tree that already exists; variants without a
 * component argument pass DataBindingUtil's default component.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalsario.allmelo.R;
import com.dalsario.allmelo.utils.TextViewOutline;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final TextViewOutline textAppName;

    @NonNull
    public final TextViewOutline textAppNameBg;

    /**
     * _localFieldCount is whatever the subclass observes; textAppName and textAppNameBg are
     * separate views, so the caller must pass them in this order.
     */
    public ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LottieAnimationView lottieAnimationView, TextViewOutline textAppName,
            TextViewOutline textAppNameBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieAnimationView = lottieAnimationView;
        this.textAppName = textAppName;
        this.textAppNameBg = textAppNameBg;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; otherwise root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the caller must place the returned root view in a hierarchy
     * itself.
     */
    @Deprecated
    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
    }

    /**
     * Returns the binding for a view already inflated from activity_splash, using the default
     * component.
     */
    public static ActivitySplashBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
    }
}
