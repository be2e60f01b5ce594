/*
 * Base binding for item_yandex_native, exposing the native ad container, a banner view, a title
 * text and a small text view named iconAd. It declares no bindable variables. The static factories
 * inflate R.layout.item_yandex_native or attach to an existing view through ViewDataBinding. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated ones.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsario.allmelo.R;
import com.yandex.mobile.ads.nativeads.NativeAdView;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

public abstract class ItemYandexNativeBinding extends ViewDataBinding {
  @NonNull
  public final NativeAdView adContainer;

  @NonNull
  public final AppCompatTextView iconAd;

  @NonNull
  public final NativeBannerView imgView;

  @NonNull
  public final AppCompatTextView tvTitle;

  public ItemYandexNativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NativeAdView adContainer, AppCompatTextView iconAd, NativeBannerView imgView,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.iconAd = iconAd;
    this.imgView = imgView;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemYandexNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; attachToRoot decides whether
    // the new view joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemYandexNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ItemYandexNativeBinding bind(@NonNull View view) {
    // Binds to a view already inflated from item_yandex_native, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemYandexNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed ad item layout and returns the binding built for it, cast
    // to this type.
    return ViewDataBinding.<ItemYandexNativeBinding>inflateInternal(inflater, R.layout.item_yandex_native, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemYandexNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attach false, so the view comes back detached.
    return ViewDataBinding.<ItemYandexNativeBinding>inflateInternal(inflater, R.layout.item_yandex_native, null, false, component);
  }

  @Deprecated
  public static ItemYandexNativeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_yandex_native.
    return (ItemYandexNativeBinding)bind(component, view, R.layout.item_yandex_native);
  }
}
