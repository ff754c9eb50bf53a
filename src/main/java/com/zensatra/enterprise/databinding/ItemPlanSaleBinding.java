package com.zensatra.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.R;

/**
 * Holds the views of item_plan_sale.xml that the code reaches.
 */
public abstract class ItemPlanSaleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPlanCoinImage;

  @NonNull
  public final ImageView ivTotalCoinImage;

  @NonNull
  public final TextView tvFinalTotalCoins;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanValidity;

  @NonNull
  public final TextView tvPriceAfterDiscount;

  @NonNull
  public final TextView tvPriceBreakdownType;

  @NonNull
  public final TextView tvSavings;

  protected ItemPlanSaleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlanCoinImage, ImageView ivTotalCoinImage, TextView tvFinalTotalCoins, TextView tvPlanPrice, TextView tvPlanValidity, TextView tvPriceAfterDiscount, TextView tvPriceBreakdownType, TextView tvSavings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPlanCoinImage = ivPlanCoinImage;
    this.ivTotalCoinImage = ivTotalCoinImage;
    this.tvFinalTotalCoins = tvFinalTotalCoins;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanValidity = tvPlanValidity;
    this.tvPriceAfterDiscount = tvPriceAfterDiscount;
    this.tvPriceBreakdownType = tvPriceBreakdownType;
    this.tvSavings = tvSavings;
  }

  @NonNull
  public static ItemPlanSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPlanSaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPlanSaleBinding>inflateInternal(inflater, R.layout.item_plan_sale, root, attachToRoot, component);
  }
}
