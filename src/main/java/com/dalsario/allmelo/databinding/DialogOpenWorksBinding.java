/*
 * Binds the dialog_open_works layout without any data expressions. The inflate methods inflate the
 * layout and pass the root to bind, which finds each required child by id. If any child is
 * missing, bind throws a NullPointerException naming the resource that could not be found.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalsario.allmelo.R;

public final class DialogOpenWorksBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView btnClose;

    @NonNull
    public final AppCompatButton btnOpenMyWorks;

    /**
     * Declared as an image view in the layout, although its id names a layout class.
     */
    @NonNull
    public final AppCompatImageView linearLayoutCompat;

    @NonNull
    public final AppCompatImageView linearLayoutCompat1;

    @NonNull
    public final AppCompatTextView tvInfo;

    public DialogOpenWorksBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView btnClose, @NonNull AppCompatButton btnOpenMyWorks,
            @NonNull AppCompatImageView linearLayoutCompat,
            @NonNull AppCompatImageView linearLayoutCompat1,
            @NonNull AppCompatTextView tvInfo) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnOpenMyWorks = btnOpenMyWorks;
        this.linearLayoutCompat = linearLayoutCompat;
        this.linearLayoutCompat1 = linearLayoutCompat1;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOpenWorksBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and does not attach, so the caller must add the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOpenWorksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only to supply layout params, and the view is attached by hand.
        // With attachToParent true and a null parent, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.dialog_open_works, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOpenWorksBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the last lookup, so breaking out of this block leaves it
        // naming the first missing view.
        missingId: {
            id = R.id.btn_close;
            AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.btn_open_my_works;
            AppCompatButton btnOpenMyWorks = ViewBindings.findChildViewById(rootView, id);
            if (btnOpenMyWorks == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat;
            AppCompatImageView linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat1;
            AppCompatImageView linearLayoutCompat1 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat1 == null) {
                break missingId;
            }

            id = R.id.tv_info;
            AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // Casts the root to LinearLayoutCompat, so a view of any other type fails with a
            // ClassCastException.
            return new DialogOpenWorksBinding((LinearLayoutCompat) rootView, btnClose,
                    btnOpenMyWorks, linearLayoutCompat, linearLayoutCompat1, tvInfo);
        }
        // Converts the numeric id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
