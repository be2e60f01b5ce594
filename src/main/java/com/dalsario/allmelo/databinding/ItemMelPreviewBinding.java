/*
 * Declares the handles for the item_mel_preview layout's image and title views and its bindable
 * PreviewData item, with static inflate and bind factories. The short overloads add
 * DataBindingUtil's default component and forward to the deprecated ones, which pass
 * R.layout.item_mel_preview to ViewDataBinding. The subclass implements setItem.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.model.playground.decoder.PreviewData;

public abstract class ItemMelPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatTextView titlePeview;

  /**
   * The item shown by the preview. It stays null until setItem is called.
   */
  @Bindable
  protected PreviewData mItem;

  public ItemMelPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgView, AppCompatTextView titlePeview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgView = imgView;
    this.titlePeview = titlePeview;
  }

  public abstract void setItem(@Nullable PreviewData item);

  @Nullable
  public PreviewData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemMelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the preview layout into the given parent, or attaches it to that parent only when
    // attachToRoot is true.
    return ViewDataBinding.<ItemMelPreviewBinding>inflateInternal(inflater, R.layout.item_mel_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMelPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMelPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root view is not attached anywhere.
    return ViewDataBinding.<ItemMelPreviewBinding>inflateInternal(inflater, R.layout.item_mel_preview, null, false, component);
  }

  public static ItemMelPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMelPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMelPreviewBinding)bind(component, view, R.layout.item_mel_preview);
  }
}
