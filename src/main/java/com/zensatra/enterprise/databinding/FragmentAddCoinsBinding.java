package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the views of fragment_add_coins.xml that the code reaches.
 */
public abstract class FragmentAddCoinsBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonContinue;

  @NonNull
  public final LayoutTitleBinding layoutAddCoinsTitle;

  @NonNull
  public final RecyclerView rvBundleList;

  @NonNull
  public final TextView tvConvertedFinalAmount;

  @NonNull
  public final TextView tvRedeemCard;

  protected FragmentAddCoinsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView buttonContinue, LayoutTitleBinding layoutAddCoinsTitle, RecyclerView rvBundleList, TextView tvConvertedFinalAmount, TextView tvRedeemCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonContinue = buttonContinue;
    this.layoutAddCoinsTitle = layoutAddCoinsTitle;
    setContainedBinding(this.layoutAddCoinsTitle);
    this.rvBundleList = rvBundleList;
    this.tvConvertedFinalAmount = tvConvertedFinalAmount;
    this.tvRedeemCard = tvRedeemCard;
  }
}
