/*
 * Declares the data-binding holder for the fragment_collider layout. It has fourteen view fields
 * for a collider form: position and size inputs with their titles, a collider title, type and
 * material spinners, a points list, and add and remove buttons. It also has two bindable
 * variables, a ColliderData and a TabCollidersViewModel. The abstract setters are left to a
 * concrete binding that evaluates the layout's expressions, and the getters only return what is
 * stored. Holders are created through the inflate overloads, which all reach
 * ViewDataBinding.inflateInternal with this layout, or through bind for a view that is already
 * inflated.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.model.playground.decoder.ColliderData;
import com.dalsario.allmelo.ui.activities.editor.tabs.collider.TabCollidersViewModel;

public abstract class FragmentColliderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnAddPoint;

  @NonNull
  public final AppCompatImageView btnColliderRemove;

  @NonNull
  public final AppCompatEditText edtHeight;

  @NonNull
  public final AppCompatEditText edtWidth;

  @NonNull
  public final AppCompatEditText edtX;

  @NonNull
  public final AppCompatEditText edtY;

  @NonNull
  public final RecyclerView recyclerViewPoints;

  @NonNull
  public final AppCompatSpinner spinnerColliderMaterial;

  @NonNull
  public final AppCompatSpinner spinnerColliderType;

  @NonNull
  public final AppCompatTextView titleCollider;

  @NonNull
  public final AppCompatTextView titleHeight;

  @NonNull
  public final AppCompatTextView titleWidth;

  @NonNull
  public final AppCompatTextView titleX;

  @NonNull
  public final AppCompatTextView titleY;

  /**
   * getCollider returns whatever is stored here, and this class never writes it itself.
   */
  @Bindable
  protected ColliderData mCollider;

  @Bindable
  protected TabCollidersViewModel mViewModel;

  /**
   * Views arrive positionally in this order and stay fixed for the holder's life. _localFieldCount
   * tells the base class how many observable sources the concrete binding tracks.
   */
  public FragmentColliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnAddPoint, AppCompatImageView btnColliderRemove,
      AppCompatEditText edtHeight, AppCompatEditText edtWidth, AppCompatEditText edtX,
      AppCompatEditText edtY, RecyclerView recyclerViewPoints,
      AppCompatSpinner spinnerColliderMaterial, AppCompatSpinner spinnerColliderType,
      AppCompatTextView titleCollider, AppCompatTextView titleHeight,
      AppCompatTextView titleWidth, AppCompatTextView titleX, AppCompatTextView titleY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddPoint = btnAddPoint;
    this.btnColliderRemove = btnColliderRemove;
    this.edtHeight = edtHeight;
    this.edtWidth = edtWidth;
    this.edtX = edtX;
    this.edtY = edtY;
    this.recyclerViewPoints = recyclerViewPoints;
    this.spinnerColliderMaterial = spinnerColliderMaterial;
    this.spinnerColliderType = spinnerColliderType;
    this.titleCollider = titleCollider;
    this.titleHeight = titleHeight;
    this.titleWidth = titleWidth;
    this.titleX = titleX;
    this.titleY = titleY;
  }

  /**
   * This is abstract because the layout expressions that read the collider are evaluated by the
   * concrete binding, not by this class.
   */
  public abstract void setCollider(@Nullable ColliderData collider);

  @Nullable
  public ColliderData getCollider() {
    return mCollider;
  }

  public abstract void setViewModel(@Nullable TabCollidersViewModel viewModel);

  @Nullable
  public TabCollidersViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentColliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and the default component, so the root of the result is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentColliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, root is the parent that receives the inflated layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentColliderBinding>inflateInternal(inflater, R.layout.fragment_collider, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentColliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentColliderBinding>inflateInternal(inflater, R.layout.fragment_collider, null, false, component);
  }

  /**
   * view must come from fragment_collider. The cast on the library's result assumes the binding it
   * produces for that layout is this type.
   */
  public static FragmentColliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColliderBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentColliderBinding)bind(component, view, R.layout.fragment_collider);
  }
}
