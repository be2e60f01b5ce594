/*
 * Gives typed access to the views of the editor screen layout and holds one bindable
 * EditorViewModel. The constructor fills final fields with the views, so they are fixed for the
 * life of the binding. The static inflate methods build a new view tree from
 * R.layout.activity_editor, and the bind methods wrap a tree that already exists; all of them go
 * through ViewDataBinding. setViewModel is abstract, so the subclass that implements it decides
 * how the stored value reaches the views.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.ui.activities.editor.EditorViewModel;
import com.dalsario.allmelo.ui.playground.ZoomInZoomOut;

public abstract class ActivityEditorBinding extends ViewDataBinding {
  @Nullable
  public final View bagContentItems;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnSave;

  @NonNull
  public final NestedScrollView containerTabs;

  @NonNull
  public final FrameLayout drawContainer;

  @NonNull
  public final ZoomInZoomOut imgPreview;

  @NonNull
  public final FragmentContainerView navHostTabs;

  @Nullable
  public final NestedScrollView nestedScrollView3;

  @Nullable
  public final NestedScrollView nestedScrollView4;

  @NonNull
  public final AppCompatCheckedTextView tabColliders;

  @NonNull
  public final AppCompatCheckedTextView tabHumanSettings;

  @NonNull
  public final AppCompatCheckedTextView tabItemSettings;

  @NonNull
  public final AppCompatCheckedTextView tabProperties;

  @NonNull
  public final AppCompatCheckedTextView tabTexture;

  /**
   * Stays null until setViewModel is called; getViewModel returns whatever was stored last.
   */
  @Bindable
  protected EditorViewModel mViewModel;

  /**
   * Receives views that were already found in the inflated tree. _localFieldCount must match the
   * number of observable slots the subclass registers.
   */
  public ActivityEditorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bagContentItems, AppCompatImageView btnBack, AppCompatImageView btnSave,
      NestedScrollView containerTabs, FrameLayout drawContainer, ZoomInZoomOut imgPreview,
      FragmentContainerView navHostTabs, NestedScrollView nestedScrollView3,
      NestedScrollView nestedScrollView4, AppCompatCheckedTextView tabColliders,
      AppCompatCheckedTextView tabHumanSettings, AppCompatCheckedTextView tabItemSettings,
      AppCompatCheckedTextView tabProperties, AppCompatCheckedTextView tabTexture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bagContentItems = bagContentItems;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.containerTabs = containerTabs;
    this.drawContainer = drawContainer;
    this.imgPreview = imgPreview;
    this.navHostTabs = navHostTabs;
    this.nestedScrollView3 = nestedScrollView3;
    this.nestedScrollView4 = nestedScrollView4;
    this.tabColliders = tabColliders;
    this.tabHumanSettings = tabHumanSettings;
    this.tabItemSettings = tabItemSettings;
    this.tabProperties = tabProperties;
    this.tabTexture = tabTexture;
  }

  public abstract void setViewModel(@Nullable EditorViewModel viewModel);

  @Nullable
  public EditorViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new tree is not added to
   * it.
   */
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEditorBinding>inflateInternal(inflater, R.layout.activity_editor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself.
   */
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditorBinding>inflateInternal(inflater, R.layout.activity_editor, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_editor, because the result is
   * looked up for that layout id and cast to this type.
   */
  public static ActivityEditorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityEditorBinding)bind(component, view, R.layout.activity_editor);
  }
}
