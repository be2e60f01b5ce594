/*
 * Binds the dialog_options layout without any data expressions. The root is a LinearLayoutCompat
 * holding a close icon, four action buttons and three image views. inflate inflates dialog_options
 * and hands its root to bind. bind looks up the eight required children in a fixed order and
 * builds the binding only when all of them are found.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsario.allmelo.R;

public final class DialogOptionsBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatButton btnDownload;

    @NonNull
    public final AppCompatButton btnInstall;

    @NonNull
    public final AppCompatButton btnOpenEditor;

    @NonNull
    public final AppCompatButton btnShare;

    @NonNull
    public final AppCompatImageView imgBg;

    @NonNull
    public final AppCompatImageView imgItem;

    @NonNull
    public final AppCompatImageView linearLayoutCompat;

    /**
     * Stores the views exactly as found by bind; no lookup or check happens here.
     */
    public DialogOptionsBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView btnClose, @NonNull AppCompatButton btnDownload,
            @NonNull AppCompatButton btnInstall, @NonNull AppCompatButton btnOpenEditor,
            @NonNull AppCompatButton btnShare, @NonNull AppCompatImageView imgBg,
            @NonNull AppCompatImageView imgItem,
            @NonNull AppCompatImageView linearLayoutCompat) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnDownload = btnDownload;
        this.btnInstall = btnInstall;
        this.btnOpenEditor = btnOpenEditor;
        this.btnShare = btnShare;
        this.imgBg = imgBg;
        this.imgItem = imgItem;
        this.linearLayoutCompat = linearLayoutCompat;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        // Used by callers to place or show the dialog content.
        return rootView;
    }

    @NonNull
    public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching, so the parent only supplies layout params. The view
        // is added to the parent afterwards when asked, and that step throws a
        // NullPointerException if the parent is null.
        View root = inflater.inflate(R.layout.dialog_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOptionsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view, and id still holds that view's id for the error
        // message.
        missingId: {
            id = R.id.btn_close;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_download;
            AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btn_install;
            AppCompatButton btnInstall = ViewBindings.findChildViewById(rootView, id);
            if (btnInstall == null) {
                break missingId;
            }

            id = R.id.btn_open_editor;
            AppCompatButton btnOpenEditor = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenEditor == null) {
                break missingId;
            }

            id = R.id.btn_share;
            AppCompatButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.img_bg;
            AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
            if (imgBg == null) {
                break missingId;
            }

            id = R.id.img_item;
            AppCompatImageView imgItem = ViewBindings.findChildViewById(rootView, id);
            if (imgItem == null) {
                break missingId;
            }

            // The last lookup; only after it succeeds is the binding built.
            id = R.id.linearLayoutCompat;
            AppCompatImageView linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat == null) {
                break missingId;
            }

            // Casting the root fails with a ClassCastException unless the layout's root is a
            // LinearLayoutCompat.
            return new DialogOptionsBinding((LinearLayoutCompat) rootView, btnClose, btnDownload,
                    btnInstall, btnOpenEditor, btnShare, imgBg, imgItem, linearLayoutCompat);
        }
        // Reaching this line means a required view was missing, and the NullPointerException
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
