/*
 * Gives typed access to a dialog holding a close image button, an install-all text button, a text
 * view named imgTopApp and a RecyclerView. The static factories pick the default binding component
 * and defer to ViewDataBinding to inflate or bind dialog_melmod_list. They return the concrete
 * subclass cast to this type. The constructor only stores the views it receives.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalsario.allmelo.R;

public abstract class DialogMelmodListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnInstallAll;

  @NonNull
  public final AppCompatTextView imgTopApp;

  @NonNull
  public final RecyclerView recyclerViewPreviewData;

  /**
   * Fields are assigned in the declared order. The subclass decides which found view goes to which
   * parameter, so its argument order must match this signature.
   */
  public DialogMelmodListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView btnClose, AppCompatTextView btnInstallAll, AppCompatTextView imgTopApp,
      RecyclerView recyclerViewPreviewData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnInstallAll = btnInstallAll;
    this.imgTopApp = imgTopApp;
    this.recyclerViewPreviewData = recyclerViewPreviewData;
  }

  public static DialogMelmodListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogMelmodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout params, and the caller then adds the
    // returned root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogMelmodListBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding on an existing view that is expected to be the dialog_melmod_list root,
    // then casts it.
    return (DialogMelmodListBinding)bind(component, view, R.layout.dialog_melmod_list);
  }

  @NonNull
  @Deprecated
  public static DialogMelmodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogMelmodListBinding)inflateInternal(inflater, R.layout.dialog_melmod_list, root, attachToRoot, component);
  }

  @NonNull
  public static DialogMelmodListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogMelmodListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so layout params on the XML root are not applied until the
    // view is added somewhere.
    return (DialogMelmodListBinding)inflateInternal(inflater, R.layout.dialog_melmod_list, null, false, component);
  }
}
