/*
 * Declares typed fields for the offers dialog layout: background and title views, four nested
 * offer card bindings, a premium button with its text, an offer time icon and text, a scroll
 * container and several text views. Beyond the views it holds two bindable values, an
 * OffersViewModel and an InfoType. Their setters are left to a subclass, while the getters here
 * return whatever was stored last. The static factories pick the default binding component,
 * delegate to ViewDataBinding for dialog_offers and cast the result to this type.
 */
package com.dalsario.allmelo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalsario.allmelo.R;
import com.dalsario.allmelo.model.entities.InfoType;
import com.dalsario.allmelo.ui.dialogs.offers.OffersViewModel;

public abstract class DialogOffersBinding extends ViewDataBinding {
  @NonNull
  public final View bgDialogOffers;

  @NonNull
  public final FrameLayout bgTitleOffers;

  @NonNull
  public final LinearLayoutCompat bottomLayoutTab;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final LinearLayoutCompat btnOfferPremium;

  @NonNull
  public final AppCompatTextView btnOfferPremiumText;

  @NonNull
  public final ConstraintLayout dialogContent;

  @NonNull
  public final AppCompatImageView iconOfferTime;

  /**
   * This field is typed as a text view, not an image view.
   */
  @NonNull
  public final AppCompatTextView imgTopApp;

  /**
   * The nested card bindings do not pair colours with numbers in order: Blue holds
   * LayoutOffer3Binding, Green holds LayoutOffer1Binding, Red holds LayoutOffer2Binding and Yellow
   * holds LayoutOffer4Binding.
   */
  @NonNull
  public final LayoutOffer3Binding layoutOfferBlue;

  @NonNull
  public final LayoutOffer1Binding layoutOfferGreen;

  @NonNull
  public final LayoutOffer2Binding layoutOfferRed;

  @NonNull
  public final LayoutOffer4Binding layoutOfferYellow;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final NestedScrollView scrollingContent;

  @NonNull
  public final AppCompatTextView textDescription;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvOffersTime;

  @NonNull
  public final AppCompatTextView tvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView tvSubscriptionInfo;

  @NonNull
  public final AppCompatTextView tvTermsOfUse;

  /**
   * Protected so the subclass setters can assign it. Both bindable fields start as null.
   */
  @Bindable
  protected OffersViewModel mViewModel;

  @Bindable
  protected InfoType mInfoType;

  /**
   * Receives each view and nested binding already resolved and stores them one by one. Because the
   * parameter list is long and positional, two arguments of the same type, such as the
   * AppCompatTextView ones, can be swapped without a compile error.
   */
  public DialogOffersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgDialogOffers, FrameLayout bgTitleOffers, LinearLayoutCompat bottomLayoutTab,
      AppCompatImageView btnClose, LinearLayoutCompat btnOfferPremium,
      AppCompatTextView btnOfferPremiumText, ConstraintLayout dialogContent,
      AppCompatImageView iconOfferTime, AppCompatTextView imgTopApp,
      LayoutOffer3Binding layoutOfferBlue, LayoutOffer1Binding layoutOfferGreen,
      LayoutOffer2Binding layoutOfferRed, LayoutOffer4Binding layoutOfferYellow,
      LinearLayoutCompat linearLayoutCompat2, NestedScrollView scrollingContent,
      AppCompatTextView textDescription, AppCompatTextView tvInfo, AppCompatTextView tvOffersTime,
      AppCompatTextView tvPrivacyPolicy, AppCompatTextView tvSubscriptionInfo,
      AppCompatTextView tvTermsOfUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgDialogOffers = bgDialogOffers;
    this.bgTitleOffers = bgTitleOffers;
    this.bottomLayoutTab = bottomLayoutTab;
    this.btnClose = btnClose;
    this.btnOfferPremium = btnOfferPremium;
    this.btnOfferPremiumText = btnOfferPremiumText;
    this.dialogContent = dialogContent;
    this.iconOfferTime = iconOfferTime;
    this.imgTopApp = imgTopApp;
    this.layoutOfferBlue = layoutOfferBlue;
    this.layoutOfferGreen = layoutOfferGreen;
    this.layoutOfferRed = layoutOfferRed;
    this.layoutOfferYellow = layoutOfferYellow;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.scrollingContent = scrollingContent;
    this.textDescription = textDescription;
    this.tvInfo = tvInfo;
    this.tvOffersTime = tvOffersTime;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvSubscriptionInfo = tvSubscriptionInfo;
    this.tvTermsOfUse = tvTermsOfUse;
  }

  /**
   * Abstract so the concrete subclass controls how a new view model is stored and applied. Null is
   * allowed.
   */
  public abstract void setViewModel(@Nullable OffersViewModel paramOffersViewModel);

  @Nullable
  public OffersViewModel getViewModel() {
    return this.mViewModel;
  }

  public abstract void setInfoType(@Nullable InfoType paramInfoType);

  @Nullable
  public InfoType getInfoType() {
    return this.mInfoType;
  }

  public static DialogOffersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Works like the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOffersBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that is assumed to be the dialog_offers root, then casts the result.
    return (DialogOffersBinding)bind(component, view, R.layout.dialog_offers);
  }

  @NonNull
  @Deprecated
  public static DialogOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (DialogOffersBinding)inflateInternal(inflater, R.layout.dialog_offers, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with the default component, so the caller must add the root view to a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogOffersBinding)inflateInternal(inflater, R.layout.dialog_offers, null, false, component);
  }
}
