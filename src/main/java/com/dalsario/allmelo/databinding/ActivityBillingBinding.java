/*
 * Gives typed access to the views of the billing screen layout and holds two bindable values, an
 * InfoType and a BillingViewModel, that the layout's expressions read. Each view is a final field
 * set once by the constructor, so the views are fixed for the life of the binding. The static
 * inflate methods build a new view tree from R.layout.activity_billing, and the bind methods wrap
 * a tree that already exists; all of them go through ViewDataBinding, using DataBindingUtil's
 * default component unless one is passed in. The setters are abstract: a subclass stores the value
 * and schedules the view update, and the getters here just read back what was stored.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.dalsario.allmelo.R;
import com.dalsario.allmelo.model.entities.InfoType;
import com.dalsario.allmelo.ui.activities.billing.BillingViewModel;

public abstract class ActivityBillingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bottomLayoutTab;

  @NonNull
  public final MaskableFrameLayout btnBilling;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final LinearLayoutCompat imageMaskLayout;

  @NonNull
  public final AppCompatTextView imgTopApp;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final AppCompatTextView textPricePremium;

  @NonNull
  public final AppCompatTextView textTitlePremium;

  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSubscriptionInfo;

  @NonNull
  public final AppCompatTextView tvTermsOfUse;

  /**
   * Stays null until setInfoType is called; getInfoType returns whatever was stored last,
   * including null.
   */
  @Bindable
  protected InfoType mInfoType;

  /**
   * Stays null until setViewModel is called; until then, expressions that read the view model see
   * null.
   */
  @Bindable
  protected BillingViewModel mViewModel;

  /**
   * Receives views that were already found in the inflated tree. _localFieldCount tells the base
   * class how many observable slots to track, so it must match the number of slots the subclass
   * registers.
   */
  public ActivityBillingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat bottomLayoutTab, MaskableFrameLayout btnBilling,
      AppCompatImageView btnClose, AppCompatTextView btnNext, LinearLayoutCompat imageMaskLayout,
      AppCompatTextView imgTopApp, AppCompatImageView imgView, NestedScrollView scrollView,
      AppCompatTextView textPricePremium, AppCompatTextView textTitlePremium,
      AppCompatTextView textView, AppCompatTextView tvPrivacyPolicy,
      AppCompatTextView tvSubscriptionInfo, AppCompatTextView tvTermsOfUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayoutTab = bottomLayoutTab;
    this.btnBilling = btnBilling;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.imageMaskLayout = imageMaskLayout;
    this.imgTopApp = imgTopApp;
    this.imgView = imgView;
    this.scrollView = scrollView;
    this.textPricePremium = textPricePremium;
    this.textTitlePremium = textTitlePremium;
    this.textView = textView;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSubscriptionInfo = tvSubscriptionInfo;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  public abstract void setInfoType(@Nullable InfoType infoType);

  @Nullable
  public InfoType getInfoType() {
    return mInfoType;
  }

  public abstract void setViewModel(@Nullable BillingViewModel viewModel);

  @Nullable
  public BillingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the new tree is not added to
   * it.
   */
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingBinding>inflateInternal(inflater, R.layout.activity_billing, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root view
   * itself, for example as the activity content.
   */
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBillingBinding>inflateInternal(inflater, R.layout.activity_billing, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from activity_billing, because the result is
   * looked up for that layout id and cast to this type.
   */
  public static ActivityBillingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBillingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBillingBinding)bind(component, view, R.layout.activity_billing);
  }
}
