/*
 * A concrete binding for the list dialog that finds four views by id at construction and passes
 * them to the parent. After that it tracks only whether a rebind is pending, because it has no
 * variables or observable fields to bind.
 */
package com.dalsario.allmelo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsario.allmelo.R;

public class DialogMelmodListBindingImpl extends DialogMelmodListBinding {
  /**
   * Assigns slots 1 to 4 to the view ids, with slot 0 kept for the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public long mDirtyFlags = -1L;

  static  {
    sViewsWithIds.put(R.id.img_top_app, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
    sViewsWithIds.put(R.id.recycler_view_preview_data, 3);
    sViewsWithIds.put(R.id.btn_install_all, 4);
  }

  public DialogMelmodListBindingImpl(@Nullable DataBindingComponent _bindingComponent,
      @NonNull View root) {
    // A size of 5 covers the root plus four ids.
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 5, null, sViewsWithIds));
  }

  private DialogMelmodListBindingImpl(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // The slots are not in parameter order: slot 2 goes to btnClose, slot 4 to btnInstallAll, slot
    // 1 to imgTopApp and slot 3 to the RecyclerView, matching the id table above.
    super(_bindingComponent, _root, 0, (AppCompatImageView) bindings[2],
        (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1],
        (RecyclerView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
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
    // Accepts any variable id and keeps nothing, reporting the variable as set.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }
}
