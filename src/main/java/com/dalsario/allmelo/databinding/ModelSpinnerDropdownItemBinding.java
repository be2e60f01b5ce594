/*
 * Wraps the model_spinner_dropdown_item layout, whose root is itself a TextView. As a result,
 * rootView and text1 refer to the same object and no child lookup is needed.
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

public final class ModelSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView text1;

  public ModelSpinnerDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout params from the layout are not applied until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; adding the view happens below. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.model_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view, so a root of any other type throws ClassCastException.
    TextView text1 = (TextView) rootView;

    return new ModelSpinnerDropdownItemBinding((TextView) rootView, text1);
  }
}
