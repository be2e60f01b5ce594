/*
 * Exposes typed references to the views of the color picker dialog layout: a title, a color wheel,
 * lightness and alpha sliders, and cancel and OK buttons inside a linear layout. The static bind
 * and inflate methods pick the default binding component when none is given and hand off to the
 * ViewDataBinding helpers for dialog_color_picker. Those helpers build a concrete subclass, which
 * is cast back to this type. The subclass passes the views it found into the constructor, which
 * only stores them.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.slider.AlphaSlider;
import com.flask.colorpicker.slider.LightnessSlider;
import com.dalsario.allmelo.R;

public abstract class DialogColorPickerBinding extends ViewDataBinding {
  @NonNull
  public final AlphaSlider alphaSlider;

  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatTextView btnOk;

  @NonNull
  public final ColorPickerView colorPickerView;

  @NonNull
  public final LightnessSlider lightnessSlider;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final AppCompatTextView title;

  /**
   * _localFieldCount tells the base class how many observable fields it must track. Both
   * subclasses shown pass 0, so nothing is watched.
   */
  public DialogColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaSlider alphaSlider, AppCompatTextView btnCancel, AppCompatTextView btnOk,
      ColorPickerView colorPickerView, LightnessSlider lightnessSlider,
      LinearLayoutCompat linearLayoutCompat, AppCompatTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alphaSlider = alphaSlider;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.colorPickerView = colorPickerView;
    this.lightnessSlider = lightnessSlider;
    this.linearLayoutCompat = linearLayoutCompat;
    this.title = title;
  }

  public static DialogColorPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for dialog_color_picker on an existing view and casts the result to this
   * type.
   */
  @Deprecated
  public static DialogColorPickerBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogColorPickerBinding)bind(component, view, R.layout.dialog_color_picker);
  }

  @NonNull
  @Deprecated
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates dialog_color_picker through the base helper with the caller's parent and attach
    // choice, then narrows the result to this type.
    return (DialogColorPickerBinding)inflateInternal(inflater, R.layout.dialog_color_picker, root, attachToRoot, component);
  }

  @NonNull
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogColorPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Works like the four-argument inflate with no parent and attachToRoot false, so the caller
    // must attach the returned root itself.
    return (DialogColorPickerBinding)inflateInternal(inflater, R.layout.dialog_color_picker, null, false, component);
  }
}
