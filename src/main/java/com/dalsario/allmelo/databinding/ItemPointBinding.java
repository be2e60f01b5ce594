/*
 * Holds the views of the point item layout and two bindable variables, a PointData and an
 * EditorViewModel, whose setters a concrete subclass supplies. The static factories either inflate
 * R.layout.item_point or attach to an existing view through ViewDataBinding. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones. The
 * getters return whatever the last setter call stored, so they stay null until a setter runs.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.model.playground.decoder.PointData;
import com.dalsario.allmelo.ui.activities.editor.EditorViewModel;

public abstract class ItemPointBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnRemovePoint;

  @NonNull
  public final AppCompatEditText edtX;

  @NonNull
  public final AppCompatEditText edtY;

  @NonNull
  public final AppCompatTextView titlePoint;

  @NonNull
  public final AppCompatTextView titleX;

  @NonNull
  public final AppCompatTextView titleY;

  /**
   * Stored by the subclass's setPoint and read during binding to fill the two edit fields and the
   * point title.
   */
  @Bindable
  protected PointData mPoint;

  /**
   * Stored by the subclass's setViewModel; nothing in these bindings reads it back except
   * getViewModel.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  public ItemPointBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnRemovePoint, AppCompatEditText edtX, AppCompatEditText edtY,
      AppCompatTextView titlePoint, AppCompatTextView titleX, AppCompatTextView titleY) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemovePoint = btnRemovePoint;
    this.edtX = edtX;
    this.edtY = edtY;
    this.titlePoint = titlePoint;
    this.titleX = titleX;
    this.titleY = titleY;
  }

  /**
   * The implementation stores the value, marks it dirty and requests a rebind, so the views change
   * on the next binding pass rather than inside this call.
   */
  public abstract void setPoint(@Nullable PointData point);

  @Nullable
  public PointData getPoint() {
    return mPoint;
  }

  /**
   * The implementation only stores the value and schedules no rebind, so setting it alone changes
   * no view.
   */
  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default binding component; attachToRoot decides
    // whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a parent
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPointBinding bind(@NonNull View view) {
    // Binds to a view already inflated from item_point, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed item_point layout and returns the binding built for it,
    // cast to this type.
    return ViewDataBinding.<ItemPointBinding>inflateInternal(inflater, R.layout.item_point, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPointBinding>inflateInternal(inflater, R.layout.item_point, null, false, component);
  }

  @Deprecated
  public static ItemPointBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for the item_point layout id; the cast assumes the view
    // came from that layout.
    return (ItemPointBinding)bind(component, view, R.layout.item_point);
  }
}
