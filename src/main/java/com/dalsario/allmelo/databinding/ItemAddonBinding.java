/*
 * Abstract binding type for the item_addon layout, holding a text view and an image view plus one
 * bindable Addon variable whose setter the subclass implements. The static inflate and bind
 * methods resolve through ViewDataBinding with R.layout.item_addon. Overloads without a component
 * argument pass DataBindingUtil's default component.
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
import com.dalsario.allmelo.model.db.Addon;

public abstract class ItemAddonBinding extends ViewDataBinding {
    /**
     * Set only through the subclass's setAddon; getAddon returns it as last set, null until then.
     */
    @Bindable
    protected Addon mAddon;

    @NonNull
    public final AppCompatTextView elementText;

    @NonNull
    public final AppCompatImageView imgView;

  /**
   * The views are located by the subclass and passed in already typed.
   */
  public ItemAddonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView elementText, AppCompatImageView imgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.elementText = elementText;
    this.imgView = imgView;
  }

  public abstract void setAddon(@Nullable Addon addon);

  @Nullable
  public Addon getAddon() {
    return mAddon;
  }

  @NonNull
  public static ItemAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the view is not added to it.
    return (ItemAddonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_addon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is neither attached nor given parent-derived layout
    // params.
    return (ItemAddonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_addon, null, false, component);
  }

  public static ItemAddonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddonBinding)bind(component, view, R.layout.item_addon);
  }
}
