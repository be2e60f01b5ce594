/*
 * Declares the typed binding for R.layout.fragment_tab_properties: three switches, two edit fields
 * and two title labels, plus a bindable TabPropertiesViewModel slot. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, which builds the
 * concrete subclass and returns it as this type. A caller inflates or binds, then passes the model
 * to setViewModel, whose body lives in the subclass, and getViewModel returns whatever was last
 * stored.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.activities.editor.tabs.properties.TabPropertiesViewModel;

public abstract class FragmentTabPropertiesBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat checkCanBeGrabbed;

  @NonNull
  public final SwitchCompat checkCanBurn;

  @NonNull
  public final SwitchCompat checkCanFloat;

  @NonNull
  public final AppCompatEditText edtX;

  @NonNull
  public final AppCompatEditText edtY;

  @NonNull
  public final AppCompatTextView titleX;

  @NonNull
  public final AppCompatTextView titleY;

  @Bindable
  protected TabPropertiesViewModel mViewModel;

  /**
   * The views arrive already located in the inflated tree; _localFieldCount sizes the observer
   * slots ViewDataBinding keeps for observable fields.
   */
  public FragmentTabPropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat checkCanBeGrabbed, SwitchCompat checkCanBurn, SwitchCompat checkCanFloat,
      AppCompatEditText edtX, AppCompatEditText edtY, AppCompatTextView titleX,
      AppCompatTextView titleY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkCanBeGrabbed = checkCanBeGrabbed;
    this.checkCanBurn = checkCanBurn;
    this.checkCanFloat = checkCanFloat;
    this.edtX = edtX;
    this.edtY = edtY;
    this.titleX = titleX;
    this.titleY = titleY;
  }

  public abstract void setViewModel(@Nullable TabPropertiesViewModel viewModel);

  @Nullable
  public TabPropertiesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only provides layout parameters for the inflated view.
   */
  @NonNull
  public static FragmentTabPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root view is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabPropertiesBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabPropertiesBinding>inflateInternal(inflater, R.layout.fragment_tab_properties, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabPropertiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTabPropertiesBinding>inflateInternal(inflater, R.layout.fragment_tab_properties, null, false, component);
  }

  @Deprecated
  public static FragmentTabPropertiesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the root view of a fragment_tab_properties layout, since bind
    // picks the binding class by layout id.
    return (FragmentTabPropertiesBinding)bind(component, view, R.layout.fragment_tab_properties);
  }
}
