/*
 * Abstract binding for the help screen layout. It holds final references to a tutorial ViewPager
 * with back and next buttons and a dots indicator, a bottom image, the parent layout, and a banner
 * frame holding two ad banner views, plus the bindable HelpViewModel. The static inflate and bind
 * overloads mirror each other, all using R.layout.fragment_help and falling back to the default
 * binding component when none is passed. A subclass implements setViewModel and the binding
 * itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.fragments.help.HelpViewModel;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.yandex.mobile.ads.banner.BannerAdView;

public abstract class FragmentHelpBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final AppCompatImageButton btnBackTutorial;

  @NonNull
  public final AppCompatImageButton btnNextTutorial;

  @NonNull
  public final SpringDotsIndicator dotsPagerIndicator;

  @NonNull
  public final AdView googleBanner;

  @NonNull
  public final AppCompatImageView imgBottom;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final ViewPager viewPagerTutorial;

  @NonNull
  public final BannerAdView yandexBanner;

  /**
   * Protected so the subclass setter can assign it. getViewModel returns null until a view model
   * has been set.
   */
  @Bindable
  protected HelpViewModel mViewModel;

  /**
   * The views are passed in already found and cast, in this parameter order. _localFieldCount
   * tells the base class how many observable fields to track.
   */
  public FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, AppCompatImageButton btnBackTutorial,
      AppCompatImageButton btnNextTutorial, SpringDotsIndicator dotsPagerIndicator,
      AdView googleBanner, AppCompatImageView imgBottom, ConstraintLayout parentLayout,
      ViewPager viewPagerTutorial, BannerAdView yandexBanner) {
    // The base constructor has to run before the final view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.btnBackTutorial = btnBackTutorial;
    this.btnNextTutorial = btnNextTutorial;
    this.dotsPagerIndicator = dotsPagerIndicator;
    this.googleBanner = googleBanner;
    this.imgBottom = imgBottom;
    this.parentLayout = parentLayout;
    this.viewPagerTutorial = viewPagerTutorial;
    this.yandexBanner = yandexBanner;
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is filled in here. attachToRoot decides whether the inflated layout is
    // added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This passes the help layout id with the caller's root, attach flag and component to
    // inflateInternal.
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates without a parent, so no container layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give the parentless inflation used by the overload above.
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, null, false, component);
  }

  public static FragmentHelpBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_help, so the binding found for it has this
    // type.
    return (FragmentHelpBinding)bind(component, view, R.layout.fragment_help);
  }
}
