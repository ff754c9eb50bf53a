/*
 * Gives typed, final references to the views of the payment-choice layout, stored by the protected
 * constructor once the base ViewDataBinding is initialised. The views cover a coupon flow, a
 * referral flow, a price display, a group of payment-option containers and a pop-up with its own
 * text input and submit control. No bindable variable is declared here, so views are read and
 * changed directly by the code that holds this binding.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.supportClasses.Custom_semiBold_ttf;
import com.zensatra.enterprise.supportClasses.Custom_ttf;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;

public abstract class FragmentPaymentChooseBinding extends ViewDataBinding {
  /**
   * The coupon fields that follow cover entry, status and the applied state: couponCodeEdit and
   * couponCodeEnterLayout for input, couponProgress and couponStatusText for progress and result,
   * and couponAppliedLay, codeAppliedTv and llCouponApplied for the applied state.
   */
  @NonNull
  public final RobotoMediumTextView applyAnotherCoupon;

  @NonNull
  public final RobotoMediumTextView applyCoupon;

  /**
   * The referral controls are kept apart from the coupon ones: applyReferralLay contains the
   * referral entry, while referralCodeApply and removeReferralCode are separate text views.
   */
  @NonNull
  public final LinearLayout applyReferralLay;

  @NonNull
  public final RobotoMediumTextView applyReferralTv;

  /**
   * buyNow, couponStatusText, instructionText and priceReducedText use Custom_ttf rather than the
   * Roboto text views; submit uses Custom_semiBold_ttf.
   */
  @NonNull
  public final Custom_ttf buyNow;

  /**
   * card, googleWallet, paytm and upi are each a LinearLayout, one per payment option, and carry
   * no text of their own in this class.
   */
  @NonNull
  public final LinearLayout card;

  @NonNull
  public final RobotoMediumTextView codeAppliedTv;

  @NonNull
  public final RelativeLayout couponAppliedLay;

  @NonNull
  public final EditText couponCodeEdit;

  @NonNull
  public final LinearLayout couponCodeEnterLayout;

  @NonNull
  public final LinearLayout couponLayout;

  @NonNull
  public final RelativeLayout couponLayoutMain;

  @NonNull
  public final ProgressBar couponProgress;

  @NonNull
  public final Custom_ttf couponStatusText;

  @NonNull
  public final RobotoMediumTextView couponToApply;

  @NonNull
  public final RobotoMediumTextView daysExtraDesc;

  @NonNull
  public final LinearLayout googleWallet;

  @NonNull
  public final Custom_ttf instructionText;

  @NonNull
  public final ImageView ivPaymentImageVideo;

  @NonNull
  public final LinearLayout llCouponApplied;

  @NonNull
  public final LinearLayout nameInputLayout;

  /**
   * A ScrollView, so the bottom section can scroll when its content is taller than the space it is
   * given.
   */
  @NonNull
  public final ScrollView paymentBottomLayout;

  /**
   * paymentChooserLayout, paymentLoginContainer and popUp are FrameLayouts, which stack their
   * children on top of one another.
   */
  @NonNull
  public final FrameLayout paymentChooserLayout;

  @NonNull
  public final FrameLayout paymentLoginContainer;

  @NonNull
  public final RobotoMediumTextView paymentTitle;

  @NonNull
  public final RobotoMediumTextView paymentTitleLayout;

  @NonNull
  public final LinearLayout paytm;

  /**
   * popUp, popUpMain, popupEditText and submit form the pop-up's own input, distinct from
   * couponCodeEdit used in the coupon flow.
   */
  @NonNull
  public final FrameLayout popUp;

  @NonNull
  public final LinearLayout popUpMain;

  @NonNull
  public final EditText popupEditText;

  @NonNull
  public final Custom_ttf priceReducedText;

  /**
   * priceText is a RobotoBoldTextView while priceReducedText is a Custom_ttf, so the two price
   * views can be styled apart.
   */
  @NonNull
  public final RobotoBoldTextView priceText;

  @NonNull
  public final RobotoMediumTextView referralCodeApply;

  @NonNull
  public final RobotoMediumTextView removeReferralCode;

  @NonNull
  public final Custom_semiBold_ttf submit;

  @NonNull
  public final LinearLayout upi;

  /**
   * Thirty-six views arrive in alphabetical order of field name; the subclass must pass them in
   * exactly this order, since many share a type and a swap would not be caught at compile time.
   */
  protected FragmentPaymentChooseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RobotoMediumTextView applyAnotherCoupon, RobotoMediumTextView applyCoupon,
      LinearLayout applyReferralLay, RobotoMediumTextView applyReferralTv, Custom_ttf buyNow,
      LinearLayout card, RobotoMediumTextView codeAppliedTv, RelativeLayout couponAppliedLay,
      EditText couponCodeEdit, LinearLayout couponCodeEnterLayout, LinearLayout couponLayout,
      RelativeLayout couponLayoutMain, ProgressBar couponProgress, Custom_ttf couponStatusText,
      RobotoMediumTextView couponToApply, RobotoMediumTextView daysExtraDesc,
      LinearLayout googleWallet, Custom_ttf instructionText, ImageView ivPaymentImageVideo,
      LinearLayout llCouponApplied, LinearLayout nameInputLayout, ScrollView paymentBottomLayout,
      FrameLayout paymentChooserLayout, FrameLayout paymentLoginContainer,
      RobotoMediumTextView paymentTitle, RobotoMediumTextView paymentTitleLayout,
      LinearLayout paytm, FrameLayout popUp, LinearLayout popUpMain, EditText popupEditText,
      Custom_ttf priceReducedText, RobotoBoldTextView priceText, RobotoMediumTextView referralCodeApply,
      RobotoMediumTextView removeReferralCode, Custom_semiBold_ttf submit, LinearLayout upi) {
    // The base constructor must run before any field is assigned, and _localFieldCount sets how
    // many observed child objects the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyAnotherCoupon = applyAnotherCoupon;
    this.applyCoupon = applyCoupon;
    this.applyReferralLay = applyReferralLay;
    this.applyReferralTv = applyReferralTv;
    this.buyNow = buyNow;
    this.card = card;
    this.codeAppliedTv = codeAppliedTv;
    this.couponAppliedLay = couponAppliedLay;
    this.couponCodeEdit = couponCodeEdit;
    this.couponCodeEnterLayout = couponCodeEnterLayout;
    this.couponLayout = couponLayout;
    this.couponLayoutMain = couponLayoutMain;
    this.couponProgress = couponProgress;
    this.couponStatusText = couponStatusText;
    this.couponToApply = couponToApply;
    this.daysExtraDesc = daysExtraDesc;
    this.googleWallet = googleWallet;
    this.instructionText = instructionText;
    this.ivPaymentImageVideo = ivPaymentImageVideo;
    this.llCouponApplied = llCouponApplied;
    this.nameInputLayout = nameInputLayout;
    this.paymentBottomLayout = paymentBottomLayout;
    this.paymentChooserLayout = paymentChooserLayout;
    this.paymentLoginContainer = paymentLoginContainer;
    this.paymentTitle = paymentTitle;
    this.paymentTitleLayout = paymentTitleLayout;
    this.paytm = paytm;
    this.popUp = popUp;
    this.popUpMain = popUpMain;
    this.popupEditText = popupEditText;
    this.priceReducedText = priceReducedText;
    this.priceText = priceText;
    this.referralCodeApply = referralCodeApply;
    this.removeReferralCode = removeReferralCode;
    this.submit = submit;
    this.upi = upi;
  }
}
