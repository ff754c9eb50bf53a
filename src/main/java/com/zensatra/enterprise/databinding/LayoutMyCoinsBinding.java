package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of layout_my_coins.xml that the code reaches.
 */
public abstract class LayoutMyCoinsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCoinsInWallet;

  @NonNull
  public final TextView tvWalletBalance;

  protected LayoutMyCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCoinsInWallet, TextView tvWalletBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCoinsInWallet = ivCoinsInWallet;
    this.tvWalletBalance = tvWalletBalance;
  }
}
