/*
 * Inflates or wraps the layout_offer_4 layout and exposes its root ConstraintLayout and four
 * required child views as final fields. The inflate overloads funnel into bind, which returns a
 * fully populated binding or throws on the first view it cannot find.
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

public final class LayoutOffer4Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView animateIcon4;

  @NonNull
  public final AppCompatImageView glowOffer4;

  /**
   * Filled from the view with id offer_3_bg, so layout_offer_4 must contain a view carrying that
   * id.
   */
  @NonNull
  public final TextViewOutline offer3Bg;

  @NonNull
  public final FrameLayout offer4;

  public LayoutOffer4Binding(@NonNull FrameLayout offer4,
      @NonNull AppCompatImageView animateIcon4, @NonNull AppCompatImageView glowOffer4,
      @NonNull ConstraintLayout rootView, @NonNull TextViewOutline offer3Bg) {
    this.rootView = rootView;
    this.animateIcon4 = animateIcon4;
    this.glowOffer4 = glowOffer4;
    this.offer3Bg = offer3Bg;
    this.offer4 = offer4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOffer4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOffer4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is done by the explicit addView below.
    // That call fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_offer_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOffer4Binding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, after a break, it names the view that was
    // missing. The lookups stop at the first failure.
    missingId: {
      id = R.id.animate_icon_4;
      AppCompatImageView animateIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (animateIcon4 == null) {
        break missingId;
      }

      id = R.id.glow_offer_4;
      AppCompatImageView glowOffer4 = ViewBindings.findChildViewById(rootView, id);
      if (glowOffer4 == null) {
        break missingId;
      }

      // The lookup uses the offer_3_bg id inside this layout, matching the field name rather than
      // the layout's number.
      id = R.id.offer_3_bg;
      TextViewOutline offer3Bg = ViewBindings.findChildViewById(rootView, id);
      if (offer3Bg == null) {
        break missingId;
      }

      id = R.id.offer_4;
      FrameLayout offer4 = ViewBindings.findChildViewById(rootView, id);
      if (offer4 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException. The arguments
      // follow the constructor's order, which begins with offer4.
      return new LayoutOffer4Binding(offer4, animateIcon4, glowOffer4, (ConstraintLayout) rootView,
          offer3Bg);
    }
    // Only a failed lookup gets here. The resource name of the stored id goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
