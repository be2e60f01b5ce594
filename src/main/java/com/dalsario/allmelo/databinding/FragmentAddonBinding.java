/*
 * Declares the data-binding holder for the fragment_addon layout. It exposes the layout's views as
 * final fields and one bindable AddonViewModel variable, while FragmentAddonBindingImpl supplies
 * setViewModel and the evaluation of the layout's expressions. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout and a binding component, which is the default
 * one unless a component is passed. bind attaches a holder to a view that is already inflated.
 * Once a holder is created its view fields never change; only the view model reference does.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.fragments.addon.AddonViewModel;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.yandex.mobile.ads.banner.BannerAdView;

public abstract class FragmentAddonBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final View bgLine;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final AppCompatButton btnInstall;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatButton buttonOpenInEditor;

  @NonNull
  public final SpringDotsIndicator dotsPagerIndicator;

  @NonNull
  public final AdView googleBanner;

  @NonNull
  public final ViewPager imageViewPager;

  @NonNull
  public final ProgressBar progressReward;

  @NonNull
  public final AppCompatImageView rewardIcon;

  @NonNull
  public final AppCompatImageView rewardInstall;

  @NonNull
  public final AppCompatImageView rewardOpen;

  @NonNull
  public final AppCompatImageView rewardShare;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final BannerAdView yandexBanner;

  /**
   * Holds whatever the last setViewModel call stored, which may be null. getViewModel just returns
   * it and reads none of its LiveData.
   */
  @Bindable
  protected AddonViewModel mViewModel;

  /**
   * Views are assigned in parameter order, so a caller must pass them positionally matching this
   * list. _localFieldCount tells the base class how many observable sources the subclass will
   * track.
   */
  public FragmentAddonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, View bgLine, AppCompatButton btnDownload, AppCompatButton btnInstall,
      AppCompatButton btnShare, AppCompatButton buttonOpenInEditor,
      SpringDotsIndicator dotsPagerIndicator, AdView googleBanner, ViewPager imageViewPager,
      ProgressBar progressReward, AppCompatImageView rewardIcon, AppCompatImageView rewardInstall,
      AppCompatImageView rewardOpen, AppCompatImageView rewardShare, ScrollView scrollView2,
      AppCompatTextView tvDescription, BannerAdView yandexBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.bgLine = bgLine;
    this.btnDownload = btnDownload;
    this.btnInstall = btnInstall;
    this.btnShare = btnShare;
    this.buttonOpenInEditor = buttonOpenInEditor;
    this.dotsPagerIndicator = dotsPagerIndicator;
    this.googleBanner = googleBanner;
    this.imageViewPager = imageViewPager;
    this.progressReward = progressReward;
    this.rewardIcon = rewardIcon;
    this.rewardInstall = rewardInstall;
    this.rewardOpen = rewardOpen;
    this.rewardShare = rewardShare;
    this.scrollView2 = scrollView2;
    this.tvDescription = tvDescription;
    this.yandexBanner = yandexBanner;
  }

  /**
   * In FragmentAddonBindingImpl this stores the model, marks it dirty and requests a rebind, so
   * the views change on the next binding pass rather than inside this call.
   */
  public abstract void setViewModel(@Nullable AddonViewModel viewModel);

  @Nullable
  public AddonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attach decision is left to inflateInternal, which binds the inflated layout whether or
    // not it was added to root.
    return ViewDataBinding.<FragmentAddonBinding>inflateInternal(inflater, R.layout.fragment_addon, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAddonBinding>inflateInternal(inflater, R.layout.fragment_addon, null, false, component);
  }

  /**
   * bind does not inflate; it expects a view already inflated from fragment_addon, and the cast
   * assumes the binding the library produces for that layout is this type.
   */
  public static FragmentAddonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is what lets the library choose the matching binding implementation for the
    // view.
    return (FragmentAddonBinding)bind(component, view, R.layout.fragment_addon);
  }
}
