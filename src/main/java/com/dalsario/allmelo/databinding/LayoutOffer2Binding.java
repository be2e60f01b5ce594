/*
 * Binds the layout_offer_2 layout, a ConstraintLayout root with two image views, a FrameLayout and
 * a TextViewOutline. bind looks up the four children in a fixed order and stops at the first
 * missing one. It then throws a NullPointerException that names that id. inflate inflates detached
 * and adds the root to the parent only when asked.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.utils.TextViewOutline;

public final class LayoutOffer2Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView animateIcon2;

  @NonNull
  public final AppCompatImageView glowOffer2;

  @NonNull
  public final FrameLayout offer2;

  @NonNull
  public final TextViewOutline offer2Bg;

  /**
   * Parameter order differs from field order: offer2 comes first and rootView fourth, so callers
   * must pass arguments by position exactly as bind does.
   */
  public LayoutOffer2Binding(FrameLayout offer2, AppCompatImageView animateIcon2,
      AppCompatImageView glowOffer2, ConstraintLayout rootView, TextViewOutline offer2Bg) {
    this.rootView = rootView;
    this.animateIcon2 = animateIcon2;
    this.glowOffer2 = glowOffer2;
    this.offer2 = offer2;
    this.offer2Bg = offer2Bg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOffer2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOffer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the layout root itself for bind. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_offer_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOffer2Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id holding the id that was not
    // found. Example: if animate_icon_2 is absent, none of the other three ids are searched.
    missingId: {
      id = R.id.animate_icon_2;
      AppCompatImageView animateIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (animateIcon2 == null) {
        break missingId;
      }

      id = R.id.glow_offer_2;
      AppCompatImageView glowOffer2 = ViewBindings.findChildViewById(rootView, id);
      if (glowOffer2 == null) {
        break missingId;
      }

      id = R.id.offer_2;
      FrameLayout offer2 = ViewBindings.findChildViewById(rootView, id);
      if (offer2 == null) {
        break missingId;
      }

      id = R.id.offer_2_bg;
      TextViewOutline offer2Bg = ViewBindings.findChildViewById(rootView, id);
      if (offer2Bg == null) {
        break missingId;
      }

      // The cast requires the given view to be the ConstraintLayout root of this layout.
      return new LayoutOffer2Binding(offer2, animateIcon2, glowOffer2, (ConstraintLayout) rootView,
          offer2Bg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource name of the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
