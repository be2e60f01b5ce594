/*
 * Abstract binding type for the item_ad_mob layout, holding the native ad container, an icon text,
 * an image and a title view, plus two bindable strings whose setters the subclass implements. The
 * static inflate and bind methods go through ViewDataBinding with R.layout.item_ad_mob, so the
 * object returned is whatever binding the library maps to that layout. Overloads without a
 * component argument pass DataBindingUtil's default component.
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

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalsario.allmelo.R;

public abstract class ItemAdMobBinding extends ViewDataBinding {
    /**
     * Written only by the subclass setter; getImageUrl returns it as last set, null until then.
     */
    @Bindable
    protected String mImageUrl;

    @Bindable
    protected String mTitle;

    @NonNull
    public final NativeAdView adContainer;

    @NonNull
    public final AppCompatTextView iconAd;

    @NonNull
    public final AppCompatImageView imgView;

    @NonNull
    public final AppCompatTextView tvTitle;

  /**
   * The views arrive already located by the subclass; _localFieldCount is how many observable
   * slots that subclass uses.
   */
  public ItemAdMobBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdView adContainer, AppCompatTextView iconAd, AppCompatImageView imgView,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.iconAd = iconAd;
    this.imgView = imgView;
    this.tvTitle = tvTitle;
  }

  public abstract void setImageUrl(@Nullable String imageUrl);

  @Nullable
  public String getImageUrl() {
    return mImageUrl;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ItemAdMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemAdMobBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ad_mob, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAdMobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAdMobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and gets no parent-derived layout
    // params.
    return (ItemAdMobBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ad_mob, null, false, component);
  }

  public static ItemAdMobBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAdMobBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses R.layout.item_ad_mob as the expected layout for the view being bound.
    return (ItemAdMobBinding)bind(component, view, R.layout.item_ad_mob);
  }
}
