package com.zensatra.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.skeleton.pojo.PremiumPlan;

/**
 * Holds the views of item_premium_plan.xml that the code reaches, and the variables the code sets on it.
 */
public abstract class ItemPremiumPlanBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlanCoinImage;

  @NonNull
  public final ImageView ivRadioButton;

  @NonNull
  public final ImageView ivTotalCoinImage;

  @NonNull
  public final LinearLayout llTotalCoin;

  @NonNull
  public final LinearLayout rlPlanLayout;

  @NonNull
  public final TextView tvFinalTotalCoins;

  @NonNull
  public final TextView tvMostPopular;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPriceAfterDiscount;

  @NonNull
  public final TextView tvPriceBreakdownType;

  @NonNull
  public final TextView tvSavings;

  @NonNull
  public final View view;

  @Bindable
  protected PremiumPlan mModel;

  protected ItemPremiumPlanBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlanCoinImage, ImageView ivRadioButton, ImageView ivTotalCoinImage, LinearLayout llTotalCoin, LinearLayout rlPlanLayout, TextView tvFinalTotalCoins, TextView tvMostPopular, TextView tvPlanPrice, TextView tvPriceAfterDiscount, TextView tvPriceBreakdownType, TextView tvSavings, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlanCoinImage = ivPlanCoinImage;
    this.ivRadioButton = ivRadioButton;
    this.ivTotalCoinImage = ivTotalCoinImage;
    this.llTotalCoin = llTotalCoin;
    this.rlPlanLayout = rlPlanLayout;
    this.tvFinalTotalCoins = tvFinalTotalCoins;
    this.tvMostPopular = tvMostPopular;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPriceAfterDiscount = tvPriceAfterDiscount;
    this.tvPriceBreakdownType = tvPriceBreakdownType;
    this.tvSavings = tvSavings;
    this.view = view;
  }

  public abstract void setModel(@Nullable PremiumPlan model);

  @NonNull
  public static ItemPremiumPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPremiumPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPremiumPlanBinding>inflateInternal(inflater, R.layout.item_premium_plan, root, attachToRoot, component);
  }
}
