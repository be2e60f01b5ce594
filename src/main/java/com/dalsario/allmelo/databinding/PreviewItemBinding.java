/*
 * Binds the preview_item layout, whose root is one AppCompatImageView. The inflate overloads
 * inflate the layout and call bind, which casts the root and uses it as both fields, so no id
 * lookup can fail.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.dalsario.allmelo.R;

/**
 * Wraps a single AppCompatImageView that is both the root and pagerItemImage.
 */
public final class PreviewItemBinding implements ViewBinding {
  @NonNull
  public final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView pagerItemImage;

  public PreviewItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView pagerItemImage) {
    this.rootView = rootView;
    this.pagerItemImage = pagerItemImage;
  }

  /**
   * Returns the image view that forms the whole layout.
   */
  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the explicit addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviewItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the image, so a root of another type throws ClassCastException.
    AppCompatImageView pagerItemImage = (AppCompatImageView) rootView;

    return new PreviewItemBinding((AppCompatImageView) rootView, pagerItemImage);
  }
}
