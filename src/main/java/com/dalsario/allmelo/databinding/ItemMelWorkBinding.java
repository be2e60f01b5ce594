/*
 * Declares the handles for the item_mel_work layout's delete button, element text, image, maskable
 * frame and title, plus the bindable PreviewData item. Static factories inflate that layout or
 * wrap an existing view. The short inflate and bind overloads supply DataBindingUtil's default
 * component and forward to the deprecated overloads, which pass R.layout.item_mel_work to
 * ViewDataBinding. setItem is left to the subclass.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.dalsario.allmelo.R;
import com.dalsario.allmelo.model.playground.decoder.PreviewData;

public abstract class ItemMelWorkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btnDelete;

  @NonNull
  public final AppCompatTextView elementText;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final MaskableFrameLayout maskableFrameLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Holds the row's PreviewData. It is null until setItem runs, and the subclass reads it when
   * binding.
   */
  @Bindable
  protected PreviewData mItem;

  /**
   * Keeps the view references that the subclass has already mapped from the layout. Being final,
   * they never change after construction.
   */
  public ItemMelWorkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btnDelete, AppCompatTextView elementText, AppCompatImageView imgView,
      MaskableFrameLayout maskableFrameLayout, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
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
  public static ItemMelWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMelWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_mel_work under the given parent and attaches it only if attachToRoot is true.
    return ViewDataBinding.<ItemMelWorkBinding>inflateInternal(inflater, R.layout.item_mel_work, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMelWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMelWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attaching, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<ItemMelWorkBinding>inflateInternal(inflater, R.layout.item_mel_work, null, false, component);
  }

  public static ItemMelWorkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMelWorkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMelWorkBinding)bind(component, view, R.layout.item_mel_work);
  }
}
