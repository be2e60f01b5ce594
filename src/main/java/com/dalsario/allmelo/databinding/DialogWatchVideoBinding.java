/*
 * Gives typed access to the views of the dialog_watch_video layout: a root LinearLayoutCompat plus
 * six children, four image views and two text views. The inflate overloads create the view tree
 * and pass its root to bind. bind looks up each child by id and builds the holder through the
 * constructor. After that the fields are fixed references, and getRoot returns the tree's root.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsario.allmelo.R;

public final class DialogWatchVideoBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnWatchVideo;

  @NonNull
  public final AppCompatImageView gifIcon;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final AppCompatImageView linearLayoutCompat;

  @NonNull
  public final AppCompatTextView textMessage;

  public DialogWatchVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnWatchVideo,
      @NonNull AppCompatImageView gifIcon, @NonNull AppCompatImageView imgBg,
      @NonNull AppCompatImageView linearLayoutCompat, @NonNull AppCompatTextView textMessage) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnWatchVideo = btnWatchVideo;
    this.gifIcon = gifIcon;
    this.imgBg = imgBg;
    this.linearLayoutCompat = linearLayoutCompat;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWatchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWatchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are applied to the root. Attaching is done
    // separately below so that bind receives the inflated root, not the parent that inflate would
    // return when attaching.
    View root = inflater.inflate(R.layout.dialog_watch_video, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWatchVideoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the first view that was
    // absent.
    int id;
    // Lookups run in a fixed order, and the block is left at the first missing child; reaching the
    // return means all six were found.
    missingId: {
      id = R.id.btn_close;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_watch_video;
      AppCompatTextView btnWatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchVideo == null) {
        break missingId;
      }

      id = R.id.gif_icon;
      AppCompatImageView gifIcon = ViewBindings.findChildViewById(rootView, id);
      if (gifIcon == null) {
        break missingId;
      }

      id = R.id.img_bg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      AppCompatImageView linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.text_message;
      AppCompatTextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type fails here
      // with a ClassCastException.
      return new DialogWatchVideoBinding((LinearLayoutCompat) rootView, btnClose, btnWatchVideo,
          gifIcon, imgBg, linearLayoutCompat, textMessage);
    }
    // The numeric id is turned into its resource name so that the exception names the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
