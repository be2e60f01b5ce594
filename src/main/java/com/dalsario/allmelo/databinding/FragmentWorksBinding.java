/*
 * Declares the view holder for the fragment_works layout: a RecyclerView list, a ProgressBar, a
 * FrameLayout banner container and two banner ad views, plus a WorksViewModel reference whose
 * setter is left abstract. Every inflate overload leads to ViewDataBinding.inflateInternal with
 * R.layout.fragment_works, using DataBindingUtil's default component when none is given, and bind
 * wraps a view that was already inflated from that layout.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.fragments.works.WorksViewModel;
import com.yandex.mobile.ads.banner.BannerAdView;

public abstract class FragmentWorksBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final AdView googleBanner;

  @NonNull
  public final ProgressBar progressFirst;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BannerAdView yandexBanner;

  /**
   * Written only by the subclass's setViewModel; getViewModel returns it, or null before one is
   * set.
   */
  @Bindable
  protected WorksViewModel mViewModel;

  /**
   * Receives views already located by the implementing class; this constructor only stores them,
   * so each field holds whatever the caller passed.
   */
  public FragmentWorksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, AdView googleBanner, ProgressBar progressFirst,
      RecyclerView recyclerView, BannerAdView yandexBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.googleBanner = googleBanner;
    this.progressFirst = progressFirst;
    this.recyclerView = recyclerView;
    this.yandexBanner = yandexBanner;
  }

  public abstract void setViewModel(@Nullable WorksViewModel viewModel);

  @Nullable
  public WorksViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload with a null parent and attachToRoot false, so the root
    // view comes back detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true the inflated view is added to root; otherwise
    // root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWorksBinding>inflateInternal(inflater, R.layout.fragment_works, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, like the one-argument overload.
    return ViewDataBinding.<FragmentWorksBinding>inflateInternal(inflater, R.layout.fragment_works, null, false, component);
  }

  public static FragmentWorksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorksBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_works and casts it to this
    // type.
    return (FragmentWorksBinding)bind(component, view, R.layout.fragment_works);
  }
}
