/*
 * Declares the view references and the view-model slot for the fragment_tab_colliders layout, plus
 * the static entry points that inflate or bind it. Each overload without a component argument
 * forwards DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_tab_colliders.
 * FragmentTabCollidersBindingImpl supplies setViewModel and the binding logic.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel;

public abstract class FragmentTabCollidersBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnAddCollider;

  @NonNull
  public final ViewPager2 viewPagerColliders;

  @Bindable
  protected TabCollidersViewModel mViewModel;

  /**
   * _localFieldCount is the number of observer slots the subclass uses; the two views are captured
   * once and the fields are final.
   */
  public FragmentTabCollidersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAddCollider, ViewPager2 viewPagerColliders) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCollider = btnAddCollider;
    this.viewPagerColliders = viewPagerColliders;
  }

  /**
   * The implementation stores the model, flags it dirty and requests a rebind.
   */
  public abstract void setViewModel(@Nullable TabCollidersViewModel viewModel);

  @Nullable
  public TabCollidersViewModel getViewModel() {
    // Null until setViewModel is first called.
    return mViewModel;
  }

  @NonNull
  public static FragmentTabCollidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabCollidersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentTabCollidersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabCollidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTabCollidersBinding>inflateInternal(inflater, R.layout.fragment_tab_colliders, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentTabCollidersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<FragmentTabCollidersBinding>inflateInternal(inflater, R.layout.fragment_tab_colliders, null, false, component);
  }

  @Deprecated
  public static FragmentTabCollidersBinding bind(@NonNull View view, @Nullable Object component) {
    // bind returns the binding for an already inflated view of this layout, cast to this type.
    return (FragmentTabCollidersBinding)bind(component, view, R.layout.fragment_tab_colliders);
  }
}
