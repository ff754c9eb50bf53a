package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_common_confirmation.xml that the code reaches.
 */
public abstract class DialogCommonConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvPopupDescription;

  @NonNull
  public final TextView tvPopupTitle;

  @NonNull
  public final TextView tvSuccessDesc;

  @NonNull
  public final TextView tvSuccessTitle;

  protected DialogCommonConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSuccess, TextView tvContinue, TextView tvPopupDescription, TextView tvPopupTitle, TextView tvSuccessDesc, TextView tvSuccessTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSuccess = ivSuccess;
    this.tvContinue = tvContinue;
    this.tvPopupDescription = tvPopupDescription;
    this.tvPopupTitle = tvPopupTitle;
    this.tvSuccessDesc = tvSuccessDesc;
    this.tvSuccessTitle = tvSuccessTitle;
  }
}
