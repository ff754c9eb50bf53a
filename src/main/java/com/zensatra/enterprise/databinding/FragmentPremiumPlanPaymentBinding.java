/*
 * Gives screen code direct, typed references to each view of the premium-plan payment layout and
 * to two nested bindings, one for the title include and one for the coins include. A concrete
 * subclass finds the views and hands them in by position to the protected constructor. That
 * constructor passes the root and local field count to ViewDataBinding, stores each view and
 * registers both nested bindings as contained ones. PremiumPlan is the only variable declared
 * here, and what setting it does is left to the subclass through setPremiumPlan.
 */
package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;
import com.zensatra.enterprise.supportClasses.RobotoBoldTextView;
import com.zensatra.enterprise.supportClasses.RobotoMediumTextView;
import com.zensatra.enterprise.supportClasses.RobotoRegularTextView;

public abstract class FragmentPremiumPlanPaymentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonPurchase;

  @NonNull
  public final ConstraintLayout clPurchaseContent;

  @NonNull
  public final LinearLayout coinsInfoLayout;

  @NonNull
  public final ImageView ivCoinCheckBox;

  @NonNull
  public final ImageView ivCoinPrice;

  @NonNull
  public final ImageView ivImageCoins;

  @NonNull
  public final ImageView ivPlanDetailsCoinImage;

  /**
   * Holds the binding of the included title layout rather than a view, so that layout's own views
   * are reached through it; the constructor ties it to this binding.
   */
  @NonNull
  public final LayoutTitleBinding layoutPaymentTitle;

  @NonNull
  public final LinearLayout llButtonPrice;

  @NonNull
  public final LinearLayout llCoinPrice;

  @NonNull
  public final LinearLayout llNeedPayment;

  @NonNull
  public final LinearLayout llPayWithCoins;

  @NonNull
  public final LinearLayout llPricing;

  @NonNull
  public final LinearLayout llPricingLayout;

  @NonNull
  public final LinearLayout lvPlanPaymentUnlimited;

  @NonNull
  public final ProgressBar planPurchaseProgress;

  @NonNull
  public final RelativeLayout rlAmountToPay;

  @NonNull
  public final RelativeLayout rlPayWithCoins;

  @NonNull
  public final ScrollView scrollPaymentLayout;

  @NonNull
  public final RobotoMediumTextView totalCashDiscountAvailable;

  @NonNull
  public final RobotoMediumTextView totalCoinsDiscountAvailable;

  @NonNull
  public final RobotoMediumTextView tvAmountToPay;

  @NonNull
  public final RobotoMediumTextView tvButtonCoins;

  @NonNull
  public final RobotoMediumTextView tvButtonContinue;

  @NonNull
  public final RobotoMediumTextView tvButtonPrice;

  @NonNull
  public final RobotoMediumTextView tvCoinDiscount;

  @NonNull
  public final RobotoBoldTextView tvCoinsCost;

  @NonNull
  public final RobotoMediumTextView tvCoinsToBuy;

  @NonNull
  public final RobotoMediumTextView tvCostDifference;

  @NonNull
  public final RobotoMediumTextView tvDaysSelected;

  @NonNull
  public final RobotoRegularTextView tvDescription;

  @NonNull
  public final RobotoMediumTextView tvNoDaysSelected;

  @NonNull
  public final RobotoBoldTextView tvPlanCost;

  @NonNull
  public final RobotoMediumTextView tvPlanName;

  @NonNull
  public final RobotoBoldTextView tvPriceOld;

  @NonNull
  public final RobotoMediumTextView tvSelectedPlan;

  @NonNull
  public final RobotoMediumTextView tvWalletBalance;

  /**
   * Holds the binding of the included coins layout; like layoutPaymentTitle it is registered as
   * contained, so its rebinds are handled together with this binding.
   */
  @NonNull
  public final LayoutMyCoinsBinding userCoinsLayout;

  @NonNull
  public final View viewLine;

  @Bindable
  protected PremiumPlan mPremiumPlan;

  /**
   * Arguments are matched purely by position, and many neighbours share a type, so swapping two
   * LinearLayout or text view arguments still compiles but stores the wrong view in each field.
   */
  protected FragmentPremiumPlanPaymentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout buttonPurchase, ConstraintLayout clPurchaseContent,
      LinearLayout coinsInfoLayout, ImageView ivCoinCheckBox, ImageView ivCoinPrice,
      ImageView ivImageCoins, ImageView ivPlanDetailsCoinImage, LayoutTitleBinding layoutPaymentTitle,
      LinearLayout llButtonPrice, LinearLayout llCoinPrice, LinearLayout llNeedPayment,
      LinearLayout llPayWithCoins, LinearLayout llPricing, LinearLayout llPricingLayout,
      LinearLayout lvPlanPaymentUnlimited, ProgressBar planPurchaseProgress,
      RelativeLayout rlAmountToPay, RelativeLayout rlPayWithCoins, ScrollView scrollPaymentLayout,
      RobotoMediumTextView totalCashDiscountAvailable,
      RobotoMediumTextView totalCoinsDiscountAvailable, RobotoMediumTextView tvAmountToPay,
      RobotoMediumTextView tvButtonCoins, RobotoMediumTextView tvButtonContinue,
      RobotoMediumTextView tvButtonPrice, RobotoMediumTextView tvCoinDiscount,
      RobotoBoldTextView tvCoinsCost, RobotoMediumTextView tvCoinsToBuy,
      RobotoMediumTextView tvCostDifference, RobotoMediumTextView tvDaysSelected,
      RobotoRegularTextView tvDescription, RobotoMediumTextView tvNoDaysSelected,
      RobotoBoldTextView tvPlanCost, RobotoMediumTextView tvPlanName, RobotoBoldTextView tvPriceOld,
      RobotoMediumTextView tvSelectedPlan, RobotoMediumTextView tvWalletBalance,
      LayoutMyCoinsBinding userCoinsLayout, View viewLine) {
    // _localFieldCount sizes the base class's table of observed local fields; the payment subclass
    // passes 2, one for each nested binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPurchase = buttonPurchase;
    this.clPurchaseContent = clPurchaseContent;
    this.coinsInfoLayout = coinsInfoLayout;
    this.ivCoinCheckBox = ivCoinCheckBox;
    this.ivCoinPrice = ivCoinPrice;
    this.ivImageCoins = ivImageCoins;
    this.ivPlanDetailsCoinImage = ivPlanDetailsCoinImage;
    this.layoutPaymentTitle = layoutPaymentTitle;
    // setContainedBinding makes this binding the parent of the title binding, so the title
    // binding's rebind requests go through this one. It passes the field, so it has to run after
    // the field is assigned.
    setContainedBinding(this.layoutPaymentTitle);
    this.llButtonPrice = llButtonPrice;
    this.llCoinPrice = llCoinPrice;
    this.llNeedPayment = llNeedPayment;
    this.llPayWithCoins = llPayWithCoins;
    this.llPricing = llPricing;
    this.llPricingLayout = llPricingLayout;
    this.lvPlanPaymentUnlimited = lvPlanPaymentUnlimited;
    this.planPurchaseProgress = planPurchaseProgress;
    this.rlAmountToPay = rlAmountToPay;
    this.rlPayWithCoins = rlPayWithCoins;
    this.scrollPaymentLayout = scrollPaymentLayout;
    this.totalCashDiscountAvailable = totalCashDiscountAvailable;
    this.totalCoinsDiscountAvailable = totalCoinsDiscountAvailable;
    this.tvAmountToPay = tvAmountToPay;
    this.tvButtonCoins = tvButtonCoins;
    this.tvButtonContinue = tvButtonContinue;
    this.tvButtonPrice = tvButtonPrice;
    this.tvCoinDiscount = tvCoinDiscount;
    this.tvCoinsCost = tvCoinsCost;
    this.tvCoinsToBuy = tvCoinsToBuy;
    this.tvCostDifference = tvCostDifference;
    this.tvDaysSelected = tvDaysSelected;
    this.tvDescription = tvDescription;
    this.tvNoDaysSelected = tvNoDaysSelected;
    this.tvPlanCost = tvPlanCost;
    this.tvPlanName = tvPlanName;
    this.tvPriceOld = tvPriceOld;
    this.tvSelectedPlan = tvSelectedPlan;
    this.tvWalletBalance = tvWalletBalance;
    this.userCoinsLayout = userCoinsLayout;
    // Registers the coins binding the same way, again after its field is set.
    setContainedBinding(this.userCoinsLayout);
    this.viewLine = viewLine;
  }

  /**
   * Takes a nullable plan; the subclass decides whether it only stores the plan or also updates
   * views.
   */
  public abstract void setPremiumPlan(@Nullable PremiumPlan premiumPlan);
}
