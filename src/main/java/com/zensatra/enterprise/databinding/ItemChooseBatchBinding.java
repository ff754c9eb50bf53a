package com.zensatra.enterprise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zensatra.enterprise.R;

/**
 * Holds the views of item_choose_batch.xml that the code reaches.
 */
public abstract class ItemChooseBatchBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkboxBatch;

  @NonNull
  public final ImageView clockImg;

  @NonNull
  public final TextView ieltsBatchClassNumber;

  @NonNull
  public final TextView ieltsBatchStatus;

  @NonNull
  public final TextView ieltsBatchTiming;

  @NonNull
  public final LinearLayout itemBatchLayout;

  @NonNull
  public final ImageView ivBatchRadioButton;

  protected ItemChooseBatchBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView checkboxBatch, ImageView clockImg, TextView ieltsBatchClassNumber, TextView ieltsBatchStatus, TextView ieltsBatchTiming, LinearLayout itemBatchLayout, ImageView ivBatchRadioButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxBatch = checkboxBatch;
    this.clockImg = clockImg;
    this.ieltsBatchClassNumber = ieltsBatchClassNumber;
    this.ieltsBatchStatus = ieltsBatchStatus;
    this.ieltsBatchTiming = ieltsBatchTiming;
    this.itemBatchLayout = itemBatchLayout;
    this.ivBatchRadioButton = ivBatchRadioButton;
  }

  @NonNull
  public static ItemChooseBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChooseBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChooseBatchBinding>inflateInternal(inflater, R.layout.item_choose_batch, root, attachToRoot, component);
  }
}
