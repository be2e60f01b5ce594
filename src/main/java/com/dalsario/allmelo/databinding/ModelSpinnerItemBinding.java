/*
 * Wraps the model_spinner_item layout, whose single view is a TextView serving as both the root
 * and text1. No children are looked up, so binding cannot fail on a missing id.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsario.allmelo.R;

public final class ModelSpinnerItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text1;

  public ModelSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it afterward when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.model_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelSpinnerItemBinding bind(@NonNull View rootView) {
    // Rejects null with a NullPointerException labelled "rootView" despite the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and text1 are the same TextView; a different root type would throw
    // ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ModelSpinnerItemBinding((TextView) rootView, text1);
  }
}
