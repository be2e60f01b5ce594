/*
 * Declares the data-binding contract for the model_tutorial layout. It exposes five child views as
 * final fields and one bindable ItemTutorial variable. Every inflate overload ends in
 * ViewDataBinding.inflateInternal, and both bind overloads end in ViewDataBinding.bind, using the
 * default binding component unless one is passed. Concrete subclasses supply setItem and decide
 * how the item reaches the views.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.model.entities.ItemTutorial;

public abstract class ModelTutorialBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout imageMaskLayout;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar tutorialProgressBar;

  @NonNull
  public final AppCompatTextView tvTutorialDescription;

  /**
   * Holds the last value given to setItem. getItem returns it unchanged, and it may be null.
   */
  @Bindable
  protected ItemTutorial mItem;

  public ModelTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imageMaskLayout, AppCompatImageView imgView, NestedScrollView nestedScrollView,
      ProgressBar tutorialProgressBar, AppCompatTextView tvTutorialDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageMaskLayout = imageMaskLayout;
    this.imgView = imgView;
    this.nestedScrollView = nestedScrollView;
    this.tutorialProgressBar = tutorialProgressBar;
    this.tvTutorialDescription = tvTutorialDescription;
  }

  /**
   * Implementations store the item and schedule a rebind, so views update on the next binding pass
   * rather than immediately.
   */
  public abstract void setItem(@Nullable ItemTutorial item);

  @Nullable
  public ItemTutorial getItem() {
    return mItem;
  }

  @NonNull
  public static ModelTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated component overload with the default component, inflating
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ModelTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModelTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id tells the data-binding library which binding class to instantiate for the
    // inflated view tree.
    return ViewDataBinding.<ModelTutorialBinding>inflateInternal(inflater, R.layout.model_tutorial, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static ModelTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModelTutorialBinding>inflateInternal(inflater, R.layout.model_tutorial, null, false, component);
  }

  /**
   * The view must be the root of a model_tutorial layout, since binding is resolved from that
   * layout id.
   */
  public static ModelTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModelTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding created for model_tutorial.
    return (ModelTutorialBinding)bind(component, view, R.layout.model_tutorial);
  }
}
