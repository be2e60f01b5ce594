/*
 * Declares the typed binding for R.layout.fragment_tab_item_settings: nine non-null view
 * references plus a bindable TabItemSettingsViewModel slot. Every static inflate and bind factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. Those calls
 * build the concrete subclass, hand the located views to the constructor, and return the result
 * typed as this class. A caller inflates or binds, then passes a model to setViewModel, whose body
 * is left to the subclass, and getViewModel reads the stored model back.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.activities.editor.tabs.itemsettings.TabItemSettingsViewModel;

public abstract class FragmentTabItemSettingsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edtCustomCategory;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatImageView imgIcon;

  @NonNull
  public final AppCompatSpinner spinnerCategory;

  @NonNull
  public final AppCompatSpinner spinnerType;

  @NonNull
  public final AppCompatTextView titleCategory;

  @NonNull
  public final AppCompatTextView titleIcon;

  @NonNull
  public final AppCompatTextView titleName;

  @NonNull
  public final AppCompatTextView tvChangeIcon;

  @Bindable
  protected TabItemSettingsViewModel mViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass will track, so
   * it can size its listener slots; the view arguments arrive already found in the inflated tree
   * and are stored as given.
   */
  public FragmentTabItemSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edtCustomCategory, AppCompatEditText edtName, AppCompatImageView imgIcon,
      AppCompatSpinner spinnerCategory, AppCompatSpinner spinnerType, AppCompatTextView titleCategory,
      AppCompatTextView titleIcon, AppCompatTextView titleName, AppCompatTextView tvChangeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtCustomCategory = edtCustomCategory;
    this.edtName = edtName;
    this.imgIcon = imgIcon;
    this.spinnerCategory = spinnerCategory;
    this.spinnerType = spinnerType;
    this.titleCategory = titleCategory;
    this.titleIcon = titleIcon;
    this.titleName = titleName;
    this.tvChangeIcon = tvChangeIcon;
  }

  public abstract void setViewModel(@Nullable TabItemSettingsViewModel viewModel);

  @Nullable
  public TabItemSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil; with attachToRoot true the
   * inflated view is added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentTabItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabItemSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters apply and the root view is not
    // attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabItemSettingsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabItemSettingsBinding>inflateInternal(inflater, R.layout.fragment_tab_item_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabItemSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabItemSettingsBinding>inflateInternal(inflater, R.layout.fragment_tab_item_settings, null, false, component);
  }

  @Deprecated
  public static FragmentTabItemSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a fragment_tab_item_settings layout, because
    // bind picks the binding class by that layout id.
    return (FragmentTabItemSettingsBinding)bind(component, view, R.layout.fragment_tab_item_settings);
  }
}
