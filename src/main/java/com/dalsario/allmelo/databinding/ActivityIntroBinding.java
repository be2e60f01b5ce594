/*
 * Declares the view references and the two bindable variables, infoType and viewModel, for the
 * activity_intro layout, with the setters left abstract for a subclass that performs the updates.
 * Every static inflate and bind method ends in ViewDataBinding with R.layout.activity_intro. The
 * library builds the concrete binding and fills these fields through the constructor. Callers
 * reach views through the public final fields and feed data through the setters.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.christophesmet.android.views.maskableframelayout.MaskableFrameLayout;
import com.dalsario.allmelo.R;
import com.dalsario.allmelo.model.entities.InfoType;
import com.dalsario.allmelo.ui.activities.intro.IntroViewModel;

public abstract class ActivityIntroBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayoutCompat bottomLayoutTab;

  @NonNull
  public final LinearLayoutCompat btnBilling;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnNext;

  @NonNull
  public final MaskableFrameLayout imageMaskLayout;

  @NonNull
  public final AppCompatTextView imgTopApp;

  @NonNull
  public final AppCompatImageView imgView;

  @NonNull
  public final AppCompatTextView textContent;

  @NonNull
  public final AppCompatTextView textPricePremium;

  @NonNull
  public final AppCompatTextView textTitle;

  @NonNull
  public final AppCompatTextView textTitlePremium;

  @NonNull
  public final ProgressBar tutorialProgressBar;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSubscriptionInfo;

  @NonNull
  public final AppCompatTextView tvTermsOfUse;

  /**
   * Written by the subclass setter; getInfoType only returns it, so reading it never triggers a
   * rebind.
   */
  @Bindable
  protected InfoType mInfoType;

  /**
   * Holds the model last passed to setViewModel, or null before the first call.
   */
  @Bindable
  protected IntroViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots to allocate. Each view is
   * stored once here and, being final, never reassigned.
   */
  public ActivityIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayoutCompat bottomLayoutTab, LinearLayoutCompat btnBilling,
      AppCompatImageView btnClose, AppCompatTextView btnNext, MaskableFrameLayout imageMaskLayout,
      AppCompatTextView imgTopApp, AppCompatImageView imgView, AppCompatTextView textContent,
      AppCompatTextView textPricePremium, AppCompatTextView textTitle,
      AppCompatTextView textTitlePremium, ProgressBar tutorialProgressBar,
      AppCompatTextView tvPrivacyPolicy, AppCompatTextView tvSubscriptionInfo,
      AppCompatTextView tvTermsOfUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayoutTab = bottomLayoutTab;
    this.btnBilling = btnBilling;
    this.btnClose = btnClose;
    this.btnNext = btnNext;
    this.imageMaskLayout = imageMaskLayout;
    this.imgTopApp = imgTopApp;
    this.imgView = imgView;
    this.textContent = textContent;
    this.textPricePremium = textPricePremium;
    this.textTitle = textTitle;
    this.textTitlePremium = textTitlePremium;
    this.tutorialProgressBar = tutorialProgressBar;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSubscriptionInfo = tvSubscriptionInfo;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  public abstract void setInfoType(@Nullable InfoType infoType);

  @Nullable
  public InfoType getInfoType() {
    return mInfoType;
  }

  public abstract void setViewModel(@Nullable IntroViewModel viewModel);

  @Nullable
  public IntroViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot false, root only supplies layout
   * parameters and the caller adds the returned root view itself.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place the returned root
   * view.
   */
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIntroBinding>inflateInternal(inflater, R.layout.activity_intro, null, false, component);
  }

  /**
   * For a view already inflated from activity_intro, using the default component; the layout id
   * tells the library which binding to build for it.
   */
  public static ActivityIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the library returning an ActivityIntroBinding for this layout id.
   */
  @Deprecated
  public static ActivityIntroBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityIntroBinding)bind(component, view, R.layout.activity_intro);
  }
}
