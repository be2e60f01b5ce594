/*
 * Declares the five view references and the view-model slot for the fragment_tab_human_settings
 * layout, plus its static inflate and bind entry points. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_tab_human_settings.
 * FragmentTabHumanSettingsBindingImpl provides setViewModel and the binding logic.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.activities.editor.tabs.humansettings.TabHumanSettingsViewModel;

public abstract class FragmentTabHumanSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat checkCanBeGrabbed;

  @NonNull
  public final AppCompatImageView imgBloodColor;

  @NonNull
  public final AppCompatImageView imgEyelidColor;

  @NonNull
  public final AppCompatTextView titleBloodColor;

  @NonNull
  public final AppCompatTextView titleEyelidColor;

  @Bindable
  protected TabHumanSettingsViewModel mViewModel;

  /**
   * The subclass fills these arguments from fixed slots of its bindings array; swapping two of the
   * same type, such as the two images or the two titles, would still compile but wire the wrong
   * view to each field.
   */
  public FragmentTabHumanSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SwitchCompat checkCanBeGrabbed, AppCompatImageView imgBloodColor,
      AppCompatImageView imgEyelidColor, AppCompatTextView titleBloodColor,
      AppCompatTextView titleEyelidColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCanBeGrabbed = checkCanBeGrabbed;
    this.imgBloodColor = imgBloodColor;
    this.imgEyelidColor = imgEyelidColor;
    this.titleBloodColor = titleBloodColor;
    this.titleEyelidColor = titleEyelidColor;
  }

  /**
   * The implementation stores the model, flags it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable TabHumanSettingsViewModel viewModel);

  @Nullable
  public TabHumanSettingsViewModel getViewModel() {
    // Null until setViewModel is first called.
    return mViewModel;
  }

  @NonNull
  public static FragmentTabHumanSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabHumanSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabHumanSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabHumanSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the caller must attach the returned root view itself.
    return ViewDataBinding.<FragmentTabHumanSettingsBinding>inflateInternal(inflater, R.layout.fragment_tab_human_settings, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabHumanSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabHumanSettingsBinding>inflateInternal(inflater, R.layout.fragment_tab_human_settings, null, false, component);
  }

  @Deprecated
  public static FragmentTabHumanSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding for an already inflated view of this layout, cast to this type.
    return (FragmentTabHumanSettingsBinding)bind(component, view, R.layout.fragment_tab_human_settings);
  }
}
