/*
 * Abstract binding for the editor fragment layout. It holds final references to the layout's views
 * (two lists, each with a progress bar and a heading, a container, and a banner frame holding two
 * ad banner views) plus the bindable view model. Every static inflate and bind method resolves to
 * ViewDataBinding with R.layout.fragment_editor, using the default binding component when none is
 * passed. A subclass supplies setViewModel and the binding logic.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.fragments.editor.TabEditorViewModel;
import com.yandex.mobile.ads.banner.BannerAdView;

public abstract class FragmentEditorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bannerView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AdView googleBanner;

  @NonNull
  public final ProgressBar progressBarLiving;

  @NonNull
  public final ProgressBar progressBarMisc;

  @NonNull
  public final RecyclerView recyclerViewLiving;

  @NonNull
  public final RecyclerView recyclerViewMisc;

  @NonNull
  public final AppCompatTextView tvLiving;

  @NonNull
  public final AppCompatTextView tvMisc;

  @NonNull
  public final BannerAdView yandexBanner;

  /**
   * Protected so the subclass setter can write it. getViewModel returns null until a view model
   * has been set.
   */
  @Bindable
  protected TabEditorViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The views arrive
   * already found and cast by the subclass.
   */
  public FragmentEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerView, ConstraintLayout container, AdView googleBanner,
      ProgressBar progressBarLiving, ProgressBar progressBarMisc, RecyclerView recyclerViewLiving,
      RecyclerView recyclerViewMisc, AppCompatTextView tvLiving, AppCompatTextView tvMisc,
      BannerAdView yandexBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.container = container;
    this.googleBanner = googleBanner;
    this.progressBarLiving = progressBarLiving;
    this.progressBarMisc = progressBarMisc;
    this.recyclerViewLiving = recyclerViewLiving;
    this.recyclerViewMisc = recyclerViewMisc;
    this.tvLiving = tvLiving;
    this.tvMisc = tvMisc;
    this.yandexBanner = yandexBanner;
  }

  public abstract void setViewModel(@Nullable TabEditorViewModel viewModel);

  @Nullable
  public TabEditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object, and the call goes straight to inflateInternal with the
    // editor layout id.
    return ViewDataBinding.<FragmentEditorBinding>inflateInternal(inflater, R.layout.fragment_editor, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent here, so the layout is inflated without layout parameters from any
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This passes a null root and false, which is the parentless inflation used by the overload
    // above.
    return ViewDataBinding.<FragmentEditorBinding>inflateInternal(inflater, R.layout.fragment_editor, null, false, component);
  }

  public static FragmentEditorBinding bind(@NonNull View view) {
    // Binds to a view that was already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_editor, so the binding found for it is
    // of this type.
    return (FragmentEditorBinding)bind(component, view, R.layout.fragment_editor);
  }
}
