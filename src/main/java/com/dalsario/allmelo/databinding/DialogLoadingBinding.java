/*
 * Holds the loading dialog's root LinearLayoutCompat and its SpinKitView spinner. Both are looked
 * up directly by id, without any data binding machinery.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.dalsario.allmelo.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final SpinKitView progressBar;

  public DialogLoadingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SpinKitView progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params, then adds the view
    // only when asked. attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing spinner skip to the error path, where the thrown message
    // names the missing id's resource name. The root is cast to LinearLayoutCompat, so binding any
    // other root type throws ClassCastException.
    missingId: {
      id = R.id.progress_bar;
      SpinKitView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogLoadingBinding((LinearLayoutCompat) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
