/*
 * Binds the layout_offer_1 layout, a ConstraintLayout root with two image views, a FrameLayout and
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

public final class LayoutOffer1Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot.
   */
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView animateIcon1;

  @NonNull
  public final AppCompatImageView glowOffer1;

  @NonNull
  public final FrameLayout offer1;

  @NonNull
  public final TextViewOutline offer1Bg;

  /**
   * Parameter order differs from field order: offer1 comes first and rootView fourth, so callers
   * must pass arguments by position exactly as bind does.
   */
  public LayoutOffer1Binding(FrameLayout offer1, AppCompatImageView animateIcon1,
      AppCompatImageView glowOffer1, ConstraintLayout rootView, TextViewOutline offer1Bg) {
    this.rootView = rootView;
    this.animateIcon1 = animateIcon1;
    this.glowOffer1 = glowOffer1;
    this.offer1 = offer1;
    this.offer1Bg = offer1Bg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOffer1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds getRoot() wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOffer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false yields the layout root itself for bind. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_offer_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOffer1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id holding the id that was not
    // found. Example: if glow_offer_1 is absent, the lookups stop there and offer_1 is never
    // searched.
    missingId: {
      id = R.id.animate_icon_1;
      AppCompatImageView animateIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (animateIcon1 == null) {
        break missingId;
      }

      id = R.id.glow_offer_1;
      AppCompatImageView glowOffer1 = ViewBindings.findChildViewById(rootView, id);
      if (glowOffer1 == null) {
        break missingId;
      }

      id = R.id.offer_1;
      FrameLayout offer1 = ViewBindings.findChildViewById(rootView, id);
      if (offer1 == null) {
        break missingId;
      }

      id = R.id.offer_1_bg;
      TextViewOutline offer1Bg = ViewBindings.findChildViewById(rootView, id);
      if (offer1Bg == null) {
        break missingId;
      }

      // The cast requires the given view to be the ConstraintLayout root of this layout.
      return new LayoutOffer1Binding(offer1, animateIcon1, glowOffer1, (ConstraintLayout) rootView,
          offer1Bg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource name of the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
