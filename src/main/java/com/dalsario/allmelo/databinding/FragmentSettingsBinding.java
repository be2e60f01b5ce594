/*
 * Declares the typed handle for the settings layout: four buttons, the banner container, two ad
 * views and a bindable SettingsViewModel. Each static inflate or bind helper ends in a
 * ViewDataBinding call with R.layout.fragment_settings, and the overloads without a component pass
 * DataBindingUtil's default component. setViewModel is left to the subclass, which wires the
 * buttons to the model.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.fragments.settings.SettingsViewModel;
import com.yandex.mobile.ads.banner.BannerAdView;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final AppCompatButton btnHelp;

  @NonNull
  public final AppCompatButton btnPrivacyPolicy;

  @NonNull
  public final AppCompatButton btnSubscriptionInfo;

  @NonNull
  public final AppCompatButton btnTermsOfUse;

  @NonNull
  public final AdView googleBanner;

  @NonNull
  public final BannerAdView yandexBanner;

  /**
   * Stays null until the subclass's setViewModel stores a model; getViewModel returns it
   * unchanged.
   */
  @Bindable
  protected SettingsViewModel mViewModel;

  /**
   * Argument order must match the subclass's casts: btnHelp, btnPrivacyPolicy, btnSubscriptionInfo
   * and btnTermsOfUse come from slots 1, 4, 2 and 3.
   */
  public FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, AppCompatButton btnHelp, AppCompatButton btnPrivacyPolicy,
      AppCompatButton btnSubscriptionInfo, AppCompatButton btnTermsOfUse, AdView googleBanner,
      BannerAdView yandexBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.btnHelp = btnHelp;
    this.btnPrivacyPolicy = btnPrivacyPolicy;
    this.btnSubscriptionInfo = btnSubscriptionInfo;
    this.btnTermsOfUse = btnTermsOfUse;
    this.googleBanner = googleBanner;
    this.yandexBanner = yandexBanner;
  }

  public abstract void setViewModel(@Nullable SettingsViewModel viewModel);

  @Nullable
  public SettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from fragment_settings rather than inflating anew.
   */
  public static FragmentSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root detached for the caller to add.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_settings.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
