/*
 * Abstract binding type for the item_collider layout: a remove button, four edit fields for X, Y,
 * width and height, spinners for collider type and material, and title labels. It also holds two
 * bindable variables, a ColliderData and an EditorViewModel, whose setters the subclass
 * implements. The views are public final fields, so callers can attach listeners or read input
 * directly. The static inflate and bind methods resolve through ViewDataBinding with
 * R.layout.item_collider, using DataBindingUtil's default component when none is given.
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
import com.dalsario.allmelo.model.playground.decoder.ColliderData;
import com.dalsario.allmelo.ui.activities.editor.EditorViewModel;

public abstract class ItemColliderBinding extends ViewDataBinding {
    /**
     * Set only through the subclass's setCollider; getCollider returns it as last set.
     */
    @Bindable
    protected ColliderData mCollider;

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
    public final AppCompatSpinner spinnerColliderMaterial;

    @NonNull
    public final AppCompatSpinner spinnerColliderType;

    /**
     * Written only by the subclass's setViewModel; getViewModel returns it as last set.
     */
    @Bindable
    protected EditorViewModel mViewModel;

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
   * The argument order must match the fields: the four edit fields share one type, as do the two
   * spinners and five titles, so swapped arguments compile but wire the wrong views.
   */
  public ItemColliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnColliderRemove, AppCompatEditText edtHeight, AppCompatEditText edtWidth,
      AppCompatEditText edtX, AppCompatEditText edtY, AppCompatSpinner spinnerColliderMaterial,
      AppCompatSpinner spinnerColliderType, AppCompatTextView titleCollider,
      AppCompatTextView titleHeight, AppCompatTextView titleWidth, AppCompatTextView titleX,
      AppCompatTextView titleY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnColliderRemove = btnColliderRemove;
    this.edtHeight = edtHeight;
    this.edtWidth = edtWidth;
    this.edtX = edtX;
    this.edtY = edtY;
    this.spinnerColliderMaterial = spinnerColliderMaterial;
    this.spinnerColliderType = spinnerColliderType;
    this.titleCollider = titleCollider;
    this.titleHeight = titleHeight;
    this.titleWidth = titleWidth;
    this.titleX = titleX;
    this.titleY = titleY;
  }

  public abstract void setCollider(@Nullable ColliderData collider);

  @Nullable
  public ColliderData getCollider() {
    return mCollider;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemColliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return (ItemColliderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_collider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemColliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemColliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is neither attached nor given parent-derived layout
    // params.
    return (ItemColliderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_collider, null, false, component);
  }

  public static ItemColliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemColliderBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses R.layout.item_collider as the expected layout for the view being bound.
    return (ItemColliderBinding)bind(component, view, R.layout.item_collider);
  }
}
