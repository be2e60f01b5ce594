/*
 * Declares the typed handles for the item_mel_file layout's views and its bindable PreviewData
 * item, plus static factories that inflate the layout or wrap an already inflated view. The short
 * inflate and bind overloads fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads, which pass R.layout.item_mel_file to ViewDataBinding. setItem is abstract,
 * and getItem returns whatever the subclass last stored.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.dalsario.allmelo.R;
import com.dalsario.allmelo.model.playground.decoder.PreviewData;

public abstract class ItemMelFileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnDelete;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final AppCompatButton btnInstall;

  @NonNull
  public final AppCompatButton btnShare;

  @NonNull
  public final AppCompatTextView elementText;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final MaskableFrameLayout maskableFrameLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the bound PreviewData. It is null until setItem is called and is read by the subclass
   * when it binds.
   */
  @Bindable
  protected PreviewData mItem;

  /**
   * Stores the view references handed over by the subclass once it has mapped the layout. Each
   * field is final, so these views stay fixed for the binding's life.
   */
  public ItemMelFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnDelete, AppCompatButton btnDownload, AppCompatButton btnInstall,
      AppCompatButton btnShare, AppCompatTextView elementText, AppCompatImageView imgView,
      MaskableFrameLayout maskableFrameLayout, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.btnDownload = btnDownload;
    this.btnInstall = btnInstall;
    this.btnShare = btnShare;
    this.elementText = elementText;
    this.imgView = imgView;
    this.maskableFrameLayout = maskableFrameLayout;
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable PreviewData item);

  @Nullable
  public PreviewData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMelFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers only choose the parent and whether
    // to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMelFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMelFileBinding>inflateInternal(inflater, R.layout.item_mel_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMelFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMelFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view is returned detached and the caller
    // must add it to a hierarchy itself.
    return ViewDataBinding.<ItemMelFileBinding>inflateInternal(inflater, R.layout.item_mel_file, null, false, component);
  }

  public static ItemMelFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMelFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The cast holds because the lookup is keyed on
    // R.layout.item_mel_file.
    return (ItemMelFileBinding)bind(component, view, R.layout.item_mel_file);
  }
}
