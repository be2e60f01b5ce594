/*
 * Declares the view holder for the fragment_tabs layout: it keeps a tab layout, a ViewPager2
 * pager, a FrameLayout banner container and two banner ad views, plus a TabsViewModel reference,
 * and leaves setViewModel to the subclass. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.fragment_tabs, and the overloads without a
 * component pass DataBindingUtil's default one; bind wraps a view that was already inflated from
 * that layout.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.fragments.tabs.TabsViewModel;
import com.yandex.mobile.ads.banner.BannerAdView;

public abstract class FragmentTabsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final AdView googleBanner;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabsPager;

  @NonNull
  public final BannerAdView yandexBanner;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it, or null before one is
   * set.
   */
  @Bindable
  protected TabsViewModel mViewModel;

  /**
   * Called by the implementing class with views taken from its mapped slots; this constructor only
   * stores them, so each field holds whatever the caller passed.
   */
  public FragmentTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, AdView googleBanner, TabLayout tabLayout, ViewPager2 tabsPager,
      BannerAdView yandexBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.googleBanner = googleBanner;
    this.tabLayout = tabLayout;
    this.tabsPager = tabsPager;
    this.yandexBanner = yandexBanner;
  }

  public abstract void setViewModel(@Nullable TabsViewModel viewModel);

  @Nullable
  public TabsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent and attachToRoot false, so the
    // returned root is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabsBinding>inflateInternal(inflater, R.layout.fragment_tabs, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabsBinding>inflateInternal(inflater, R.layout.fragment_tabs, null, false, component);
  }

  public static FragmentTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_tabs and casts it to this
    // type.
    return (FragmentTabsBinding)bind(component, view, R.layout.fragment_tabs);
  }
}
