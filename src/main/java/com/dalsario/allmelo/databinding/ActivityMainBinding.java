/*
 * Declares the typed view holder for the activity_main layout: one final field per view the layout
 * exposes, plus a bindable MainViewModel slot that concrete subclasses fill through setViewModel.
 * The static inflate methods build the view tree from R.layout.activity_main and return its
 * binding, while bind wraps a tree that already exists. Each variant without a component argument
 * forwards to the one that takes DataBindingUtil's default component. The view fields are assigned
 * once in the constructor, so callers can read them as soon as inflate or bind returns.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.activities.main.MainViewModel;
import com.yandex.mobile.ads.banner.BannerAdView;

public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Every view field is final and marked non-null, and the constructor assigns each one exactly
     * once from the views its caller collected.
     */
    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Frame that holds the two ad banner views declared further down; other code decides which
     * banner it shows.
     */
    @NonNull
    public final FrameLayout bannerView;

    @NonNull
    public final BottomNavigationView bottomNavigationView;

    @NonNull
    public final AppCompatImageButton btnBack;

    @NonNull
    public final AppCompatImageView btnFinder;

    @NonNull
    public final AppCompatImageButton btnOptions;

    @NonNull
    public final AppCompatImageButton btnPremium;

    @NonNull
    public final AdView googleBanner;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final FragmentContainerView navHostFragment;

    @NonNull
    public final AppCompatImageView offerButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final AppCompatTextView tvToolbarTitle;

    @NonNull
    public final BannerAdView yandexBanner;

    /**
     * Holds the current model for expressions in the layout; it stays null until a subclass's
     * setViewModel stores one, and getViewModel returns whatever was last stored.
     */
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * _localFieldCount tells the base class how many observable values the subclass tracks; the
     * view arguments arrive already cast, in the order the subclass pulled them from its bindings
     * array.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppBarLayout appBarLayout, FrameLayout bannerView, BottomNavigationView bottomNavigationView,
            AppCompatImageButton btnBack, AppCompatImageView btnFinder, AppCompatImageButton btnOptions,
            AppCompatImageButton btnPremium, AdView googleBanner, ConstraintLayout mainLayout,
            FragmentContainerView navHostFragment, AppCompatImageView offerButton, Toolbar toolbar,
            AppCompatTextView tvToolbarTitle, BannerAdView yandexBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bannerView = bannerView;
        this.bottomNavigationView = bottomNavigationView;
        this.btnBack = btnBack;
        this.btnFinder = btnFinder;
        this.btnOptions = btnOptions;
        this.btnPremium = btnPremium;
        this.googleBanner = googleBanner;
        this.mainLayout = mainLayout;
        this.navHostFragment = navHostFragment;
        this.offerButton = offerButton;
        this.toolbar = toolbar;
        this.tvToolbarTitle = tvToolbarTitle;
        this.yandexBanner = yandexBanner;
    }

    /**
     * Implementations store the model, mark it dirty and request a rebind, so views change on the
     * next binding pass rather than inside this call.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters for the new tree.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Each inflate path ends here or in the parentless variant below, both handing the layout id
     * and component to inflateInternal.
     */
    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the returned root view to
     * a hierarchy itself, typically through setContentView.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    /**
     * Returns the binding for a view that was already inflated from activity_main, using the
     * default component.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
