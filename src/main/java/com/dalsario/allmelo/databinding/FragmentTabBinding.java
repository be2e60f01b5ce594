/*
 * Declares the typed handle for the tab layout, exposing its progress bar, its RecyclerView and a
 * bindable TabViewModel. Each static inflate or bind helper ends in a ViewDataBinding call with
 * R.layout.fragment_tab, using DataBindingUtil's default component when none is given.
 * setViewModel is left to a subclass.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.fragments.tab.TabViewModel;

public abstract class FragmentTabBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressFirst;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stays null until a subclass's setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected TabViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the base class; the two views must already be cast to the
   * types the layout holds.
   */
  public FragmentTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressFirst, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressFirst = progressFirst;
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable TabViewModel viewModel);

  @Nullable
  public TabViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_tab instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabBinding>inflateInternal(inflater, R.layout.fragment_tab, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root detached for the caller to attach.
    return ViewDataBinding.<FragmentTabBinding>inflateInternal(inflater, R.layout.fragment_tab, null, false, component);
  }

  @Deprecated
  public static FragmentTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_tab.
    return (FragmentTabBinding)bind(component, view, R.layout.fragment_tab);
  }
}
