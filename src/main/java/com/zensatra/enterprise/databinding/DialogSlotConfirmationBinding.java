package com.zensatra.enterprise.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of dialog_slot_confirmation.xml that the code reaches.
 */
public abstract class DialogSlotConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFreeTrialLogo;

  @NonNull
  public final LinearLayout llBookedSuccess;

  @NonNull
  public final LinearLayout llSlotsBooked;

  @NonNull
  public final LinearLayout llSlotsBookingFailed;

  @NonNull
  public final LinearLayout llSlotsFailed;

  @NonNull
  public final TextView tvCancelText;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvFailedDesc;

  @NonNull
  public final TextView tvPopupSlotsSuccessful;

  @NonNull
  public final TextView tvRetrySlot;

  @NonNull
  public final TextView tvSlotDescription;

  @NonNull
  public final TextView tvTimeDate;

  protected DialogSlotConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivFreeTrialLogo, LinearLayout llBookedSuccess, LinearLayout llSlotsBooked, LinearLayout llSlotsBookingFailed, LinearLayout llSlotsFailed, TextView tvCancelText, TextView tvContinue, TextView tvFailedDesc, TextView tvPopupSlotsSuccessful, TextView tvRetrySlot, TextView tvSlotDescription, TextView tvTimeDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFreeTrialLogo = ivFreeTrialLogo;
    this.llBookedSuccess = llBookedSuccess;
    this.llSlotsBooked = llSlotsBooked;
    this.llSlotsBookingFailed = llSlotsBookingFailed;
    this.llSlotsFailed = llSlotsFailed;
    this.tvCancelText = tvCancelText;
    this.tvContinue = tvContinue;
    this.tvFailedDesc = tvFailedDesc;
    this.tvPopupSlotsSuccessful = tvPopupSlotsSuccessful;
    this.tvRetrySlot = tvRetrySlot;
    this.tvSlotDescription = tvSlotDescription;
    this.tvTimeDate = tvTimeDate;
  }
}
