/*
 * A second concrete color picker binding with the same view-id table, array size and flag handling
 * as DialogColorPickerBindingImpl. Both tables put the same ids in the same slots, so a change to
 * the layout's ids has to be made in both. It finds seven views on construction, hands them to the
 * parent, and keeps only a dirty flag that executeBindings clears.
 */
package com.dalsario.allmelo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.dalsario.allmelo.R;

public class DialogColorPickerBindingLandImpl extends DialogColorPickerBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Reads and writes of this flag happen under the instance lock. Any nonzero value makes
   * hasPendingBindings report true.
   */
  public long mDirtyFlags = -1L;

  static  {
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.linearLayoutCompat, 2);
    sViewsWithIds.put(R.id.color_picker_view, 3);
    sViewsWithIds.put(R.id.lightness_slider, 4);
    sViewsWithIds.put(R.id.alpha_slider, 5);
    sViewsWithIds.put(R.id.btn_cancel, 6);
    sViewsWithIds.put(R.id.btn_ok, 7);
  }

  public DialogColorPickerBindingLandImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View root) {
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 8, null, sViewsWithIds));
  }

  private DialogColorPickerBindingLandImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    super(_bindingComponent, _root, 0, (AlphaSlider) bindings[5], (AppCompatTextView) bindings[6],
        (AppCompatTextView) bindings[7], (ColorPickerView) bindings[3],
        (LightnessSlider) bindings[4], (LinearLayoutCompat) bindings[2],
        (AppCompatTextView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Slot 0 holds the root, which is cast to ConstraintLayout and has its tag cleared just above.
    // setRootTag then records this binding on the root view.
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0L)
          return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any id while storing nothing.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the parent gets a field count of 0, so no change
    // is ever handled.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
