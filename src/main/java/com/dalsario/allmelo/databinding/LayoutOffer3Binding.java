/*
 * Inflates or wraps the layout_offer_3 layout and exposes its root ConstraintLayout and four
 * required child views as final fields. Both inflate overloads end in bind, which either returns a
 * binding with every view found or throws, so a constructed binding never holds a missing view.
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

public final class LayoutOffer3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView animateIcon3;

  @NonNull
  public final AppCompatImageView glowOffer3;

  @NonNull
  public final FrameLayout offer3;

  @NonNull
  public final TextViewOutline offer3Bg;

  public LayoutOffer3Binding(@NonNull FrameLayout offer3,
      @NonNull AppCompatImageView animateIcon3, @NonNull AppCompatImageView glowOffer3,
      @NonNull ConstraintLayout rootView, @NonNull TextViewOutline offer3Bg) {
    this.rootView = rootView;
    this.animateIcon3 = animateIcon3;
    this.glowOffer3 = glowOffer3;
    this.offer3 = offer3;
    this.offer3Bg = offer3Bg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOffer3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflater has no container to build layout params from, so the root's
    // own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOffer3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can use it for layout params,
    // and the optional add happens separately below. Calling with attachToParent true and a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_offer_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOffer3Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labelled block leaves id
    // holding the first view that was not found. The order is animate icon, glow, container, then
    // outlined text.
    missingId: {
      id = R.id.animate_icon_3;
      AppCompatImageView animateIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (animateIcon3 == null) {
        break missingId;
      }

      id = R.id.glow_offer_3;
      AppCompatImageView glowOffer3 = ViewBindings.findChildViewById(rootView, id);
      if (glowOffer3 == null) {
        break missingId;
      }

      id = R.id.offer_3;
      FrameLayout offer3 = ViewBindings.findChildViewById(rootView, id);
      if (offer3 == null) {
        break missingId;
      }

      id = R.id.offer_3_bg;
      TextViewOutline offer3Bg = ViewBindings.findChildViewById(rootView, id);
      if (offer3Bg == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Note that the constructor
      // takes offer3 first, not rootView.
      return new LayoutOffer3Binding(offer3, animateIcon3, glowOffer3, (ConstraintLayout) rootView,
          offer3Bg);
    }
    // Reached only by a break. The failing id is turned into its resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
